package li.yapp.sdk.core.presentation

import android.app.Activity
import com.google.gson.Gson
import li.yapp.sdk.config.YLRouter

/** Opens the links the screens are given, the way tab bar entries open. */
class Router(private val gson: Gson) {
    fun openLink(activity: Activity, href: String) {
        YLRouter.redirectToFakeEntry(activity, href)
    }
}
