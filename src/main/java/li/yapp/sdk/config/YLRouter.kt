package li.yapp.sdk.config

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.WeakHashMap

/**
 * Opens the links the app is given.
 */
object YLRouter {
    /** Hosts of outside links that may open this app's screens. */
    var deepLinkAllowUrlList: List<String> = listOf()
        private set

    private val launchers = WeakHashMap<Activity, ActivityResultLauncher<Intent>>()

    fun setDeepLinkAllowUrlList(list: List<String>?) {
        deepLinkAllowUrlList = list.orEmpty()
    }

    /** Registered while the activity is created, so links it opens later can start other activities. */
    fun registerActivityResultLaunchers(activity: ComponentActivity) {
        launchers[activity] = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    /** Opens [uri] as if a tab bar entry linked to it. */
    fun redirectToFakeEntry(activity: Activity, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        launchers[activity]?.launch(intent) ?: activity.startActivity(intent)
    }
}
