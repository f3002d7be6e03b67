package li.yapp.sdk.core.presentation.view

import androidx.fragment.app.Fragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.model.gson.YLLink

/**
 * The base of the app's screens.
 */
open class YLFragment : Fragment() {
    /** The link this screen was opened for (its "link" argument, YLLink JSON); an empty link without one. */
    val tabbarLink: YLLink
        get() = arguments?.getString("link")?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) } ?: YLLink()

    /** Whether this screen is a page of a scroll menu. */
    val isScrollMenuChild: Boolean
        get() = parentFragment is YLScrollMenuFragment
}
