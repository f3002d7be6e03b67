/*
 * Shows the cart prompt in a dialog holding the CartDialog composable, with no title, a
 * transparent background and no dismissal on outside touches. The buy-page action calls
 * Callback.openCartWeb and then dismisses, while the other two actions only dismiss.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.features.ecconnect.presentation.view.composable.CartDialog

class YLCartDialog : DialogFragment() {
    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        // Without an activity, or below without a window, the plain dialog from DialogFragment is
        // returned; the return inside apply leaves onCreateDialog itself.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        return Dialog(activity).apply {
            val window = window
            if (window == null) {
                return super.onCreateDialog(savedInstanceState)
            }

            setCanceledOnTouchOutside(false)
            // Window features have to be requested before setContentView adds content, so this
            // call stays above it.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val contentView = ComposeView(requireContext()).apply {
                setContent {
                    // dismissAllowingStateLoss lets these clicks dismiss the dialog even after the
                    // host has saved its state.
                    CartDialog(
                        onClickClose = { dismissAllowingStateLoss() },
                        onClickBuyPage = {
                            callback.openCartWeb()
                            dismissAllowingStateLoss()
                        },
                        onClickContinueShopping = { dismissAllowingStateLoss() }
                    )
                }
            }
            setContentView(contentView)
        }
    }

    /**
     * Assigned in newInstance. A dialog the system recreates (after a rotation) has not been through
     * newInstance and takes it from the fragment or activity that shows it, which is the Callback.
     */
    private lateinit var callback: Callback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only fills an unassigned callback, trying the parent fragment before the context; if
        // neither is a Callback, the field stays unassigned.
        if (!::callback.isInitialized) (parentFragment as? Callback ?: context as? Callback)?.let { callback = it }
    }

    interface Callback {
        fun openCartWeb()
    }

    companion object {
        fun newInstance(callback: Callback): YLCartDialog {
            return YLCartDialog().apply {
                this.callback = callback
            }
        }
    }
}
