/*
 * Shows or hides the fragment's network-warning snackbar as Boolean values arrive from a flow. A
 * true value builds a new snackbar anchored to the tab bar and shows it. A false value dismisses
 * the current one and clears the fragment's reference.
 */
package li.yapp.sdk.features.atom.presentation.view

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.presentation.extension.reConstraintViewForTabbar

internal class AtomFragmentSnackbarCollector(
    private val fragment: AtomFragment,
    private val view: View
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // If the fragment has no activity, the snackbar field becomes null and the show() call
            // below does nothing.
            fragment.snackbar = (fragment.activity?.let { activity ->
                activity.makeNetworkWarningSnackbar(
                    fragment.requireActivity().application as BaseApplication,
                    view,
                    SnackbarWarningTarget.TAB_BAR
                ) { v ->
                    fragment.viewModel.fixNetworkError()
                    // After the network-error retry is requested, the tapped view is re-laid out
                    // against the tab bar.
                    v?.reConstraintViewForTabbar()
                }
            })
            fragment.snackbar?.show()
        } else {
            fragment.snackbar?.dismiss()
            fragment.snackbar = null
        }
    }
}
