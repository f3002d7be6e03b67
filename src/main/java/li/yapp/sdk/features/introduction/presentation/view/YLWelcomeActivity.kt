package li.yapp.sdk.features.introduction.presentation.view

import app.ui.clicklisteners.DispatchingClickListener
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import li.yapp.sdk.R

/**
 * The welcome (introduction) screen shown before the app's tabs.
 */
class YLWelcomeActivity : FragmentActivity() {
    /**
     * Asks the user to restart the app; the bar stays until its restart action is tapped, which
     * restarts the app and dismisses the bar held in the ref.
     */
    fun showRestartSnackbar() {
        val snackbarRef = Ref.ObjectRef<Snackbar>()
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            R.string.restart_app_message,
            Snackbar.LENGTH_INDEFINITE,
        )
        snackbar.setAction(R.string.restart_app_action, DispatchingClickListener(16, this, snackbarRef))
        snackbarRef.element = snackbar
        snackbar.show()
    }
}
