package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri
import android.os.Build
import li.yapp.sdk.R

/**
 * The content server the app talks to. Its address is the `api_endpoint` string resource.
 */
object YLAPIUtil {
    fun endpoint(context: Context): Uri = Uri.parse(context.getString(R.string.api_endpoint))

    /** The server address of [path], a path relative to the endpoint such as "api/tabbar". */
    fun getAbsoluteUrl(context: Context, path: String): String =
        endpoint(context).buildUpon().appendEncodedPath(path.removePrefix("/")).build().toString()

    /** The user agent of the app's own HTTP requests: app name, Android release and device model. */
    fun getUserAgent(context: Context): String =
        "${context.getString(R.string.app_name)} (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
