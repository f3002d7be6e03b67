package li.yapp.sdk.core.presentation.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Dialogs that tell the user about a permission.
 */
object PermissionDialogManager {
    private const val TAG = "PermissionDialogManager"

    /** Shows [message] (under [title], if any) with an OK button; [onClose] runs when it closes. */
    fun showMessageDialog(
        activity: FragmentActivity,
        fm: FragmentManager,
        title: String?,
        message: String,
        onClose: () -> Unit,
    ) {
        if (activity.isFinishing || fm.isStateSaved) return
        MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
            }
            this.onClose = onClose
        }.show(fm, TAG)
    }

    private const val ARG_TITLE = "title"
    private const val ARG_MESSAGE = "message"

    /** A recreated dialog has lost its [onClose] and only closes. */
    class MessageDialogFragment : DialogFragment() {
        var onClose: (() -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create()

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            onClose?.invoke()
            onClose = null
        }
    }
}
