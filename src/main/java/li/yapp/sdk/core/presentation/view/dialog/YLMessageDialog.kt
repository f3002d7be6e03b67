/*
 * Builds an alert dialog from its arguments, so it must be made with newInstance, which stores the
 * title, message and button label in the bundle that outlives a recreated fragment.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** A message with one button that closes it, and an optional title. */
class YLMessageDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the dialog was made without newInstance.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_BUTTON_TITLE), null)
            .create()
    }

    /**
     * The keys are private, so only newInstance can fill the arguments.
     */
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_BUTTON_TITLE = "buttonTitle"

        fun newInstance(title: String?, message: String, buttonTitle: String): YLMessageDialog =
            YLMessageDialog().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message, ARG_BUTTON_TITLE to buttonTitle)
            }
    }
}
