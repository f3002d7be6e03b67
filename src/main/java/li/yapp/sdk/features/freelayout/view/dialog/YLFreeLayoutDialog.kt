package li.yapp.sdk.features.freelayout.view.dialog

import ui.click.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R

/**
 * A free-layout page shown as a dialog, closed by its close button.
 */
class YLFreeLayoutDialog : DialogFragment() {
    /** Set when the close button closed the dialog, before it is dismissed. */
    var isClosedByButton = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_free_layout, container, false).apply {
            findViewById<View>(R.id.free_layout_close).setOnClickListener(ClickHandler(this@YLFreeLayoutDialog, 7))
        }
}
