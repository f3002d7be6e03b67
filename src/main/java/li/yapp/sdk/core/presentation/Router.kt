package li.yapp.sdk.core.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson

/**
 * Opens the links the content's taps lead to.
 */
class Router(private val gson: Gson) {
    /** Opens [uri] with the app that handles it (from any context, so in a new task). */
    fun route(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
