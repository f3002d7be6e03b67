package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R

/**
 * A snackbar over [view] telling that the network cannot be reached, kept until dismissed, whose
 * retry button runs [onRetry] (given the button). The application notes where it is shown.
 * Null when the activity is finishing.
 */
fun Activity.makeNetworkWarningSnackbar(
    application: BaseApplication,
    view: View,
    target: SnackbarWarningTarget,
    onRetry: (View?) -> Unit,
): Snackbar? {
    if (isFinishing) return null
    application.warningTarget = target
    return Snackbar.make(view, R.string.atom_network_warning_message, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.atom_network_warning_retry) { onRetry(it) }
}

/** Lays the window's views out again, so content reaches back to the tab bar. */
fun View.reConstraintViewForTabbar() {
    rootView.requestLayout()
}
