package li.yapp.sdk.model

import android.app.Activity
import androidx.fragment.app.Fragment
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.model.gson.YLLink

/**
 * Where a link leads, built from the activity it is opened from.
 */
class YLRedirectConfig private constructor(private val activity: Activity) {
    private var url: String? = null

    /** Opens [url] as if an entry of the tab bar linked to it. */
    fun fakeEntry(url: String): YLRedirectConfig = apply { this.url = url }

    /** Opens [link]'s address as if an entry of the tab bar linked to it. */
    fun fakeEntry(link: YLLink): YLRedirectConfig = fakeEntry(link.href)

    fun redirect() {
        url?.let { YLRouter.redirectToFakeEntry(activity, it) }
    }

    fun redirect(nextLink: String) = fakeEntry(nextLink).redirect()

    companion object {
        fun from(activity: Activity) = YLRedirectConfig(activity)

        fun from(fragment: Fragment) = YLRedirectConfig(fragment.requireActivity())
    }
}
