package li.yapp.sdk.model.gson

import android.webkit.URLUtil

class YLLink {
    val href: String = ""
    val title: String? = null

    /** True when [href] is a web address the app can open. */
    fun canLoadUrl(): Boolean = URLUtil.isNetworkUrl(href)
}
