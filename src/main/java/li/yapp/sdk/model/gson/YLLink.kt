package li.yapp.sdk.model.gson

import android.webkit.URLUtil

class YLLink {
    val href: String = ""
    val title: String = ""

    /** True when [href] is a web address the app can open. */
    fun canLoadUrl(): Boolean = URLUtil.isNetworkUrl(href)

    /** What the link is to its entry, e.g. "alternate" (the content) or "via" (where to buy it). */
    val rel: String? = null
}
