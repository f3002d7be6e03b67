package li.yapp.sdk.model

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLLink

/**
 * Where a link leads, built from the activity it is opened from.
 */
class YLRedirectConfig private constructor(private val activity: Activity) {
    private var url: String? = null
    private var entry: Any? = null
    private var activityClass: Class<out Activity>? = null
    private val extras = mutableMapOf<String, String>()

    /** Opens [entry] (a feed's entry, sent as JSON in the "entry" extra) in the activity class given. */
    fun entry(entry: Any?): YLRedirectConfig = apply { this.entry = entry }

    fun activityClass(activityClass: Class<out Activity>): YLRedirectConfig = apply { this.activityClass = activityClass }

    fun putBundle(key: String, value: String): YLRedirectConfig = apply { extras[key] = value }

    /** Opens [url] as if an entry of the tab bar linked to it. */
    fun fakeEntry(url: String): YLRedirectConfig = apply { this.url = url }

    /** Opens [link]'s address as if an entry of the tab bar linked to it. */
    fun fakeEntry(link: YLLink): YLRedirectConfig = fakeEntry(link.href)

    fun redirect() {
        val activityClass = activityClass
        if (activityClass != null) {
            val intent = Intent(activity, activityClass).putExtra("entry", YLGsonUtil.gson().toJson(entry))
            extras.forEach { (key, value) -> intent.putExtra(key, value) }
            activity.startActivity(intent)
            return
        }
        url?.let { YLRouter.redirectToFakeEntry(activity, it) }
    }

    fun redirect(nextLink: String) = fakeEntry(nextLink).redirect()

    companion object {
        fun from(activity: Activity) = YLRedirectConfig(activity)

        fun from(fragment: Fragment) = YLRedirectConfig(fragment.requireActivity())
    }
}
