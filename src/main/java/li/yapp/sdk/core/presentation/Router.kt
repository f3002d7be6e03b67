package li.yapp.sdk.core.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import li.yapp.sdk.config.YLRouter

/**
 * Opens the links the content's taps and the screens lead to.
 */
class Router(private val gson: Gson) {
    /** Opens [uri] the way tab bar entries open (from any context, so in a new task). */
    fun route(context: Context, uri: Uri) {
        context.startActivity(YLRouter.fakeEntryIntent(context, uri.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens [href] the way tab bar entries open. */
    fun openLink(activity: Activity, href: String) {
        YLRouter.redirectToFakeEntry(activity, href)
    }
}
