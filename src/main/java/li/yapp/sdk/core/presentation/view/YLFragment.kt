package li.yapp.sdk.core.presentation.view

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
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

    private var reloadSnackbar: Snackbar? = null

    /** Loads the screen's data again; the reload snackbar's action calls it unless given another. */
    open fun reloadData() {
        hideReloadDataErrorSnackbar()
    }

    /** "Could not load" with a retry action: [listener], or [reloadData] when none is given. */
    fun showReloadDataErrorSnackbar(listener: View.OnClickListener? = null) {
        val view = view ?: return
        reloadSnackbar?.dismiss()
        reloadSnackbar = requireActivity().makeRequestErrorSnackbar(view, listener ?: View.OnClickListener { reloadData() })
            .also { it.show() }
    }

    fun hideReloadDataErrorSnackbar() {
        reloadSnackbar?.dismiss()
        reloadSnackbar = null
    }

    /** The device is offline: what the screen shows may be saved data. */
    fun showNetworkWarningSnackbar(target: SnackbarWarningTarget) {
        val view = view ?: return
        Snackbar.make(view, R.string.common_message_network_warning, Snackbar.LENGTH_LONG).show()
    }

    /** The reload snackbar goes with the screen's view. */
    override fun onDestroyView() {
        super.onDestroyView()
        hideReloadDataErrorSnackbar()
    }
}
