package li.yapp.sdk.features.auth.presentation.view

import app.ui.clicklisteners.DispatchingClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.DispatchClickListener

/**
 * The login screen's activity: its close button closes it.
 */
class YLAuthActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        findViewById<View>(R.id.auth_close).setOnClickListener(DispatchClickListener(1) { finish() })
    }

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
        snackbar.setAction(R.string.restart_app_action, DispatchingClickListener(13, this, snackbarRef))
        snackbarRef.element = snackbar
        snackbar.show()
    }
}
