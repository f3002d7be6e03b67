package form2.listeners

import android.content.DialogInterface
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem

/**
 * Sets [text] on [item] when the dialog button is clicked.
 */
class InputTextClickListener(val item: InputTextComponentItem, val text: String) : DialogInterface.OnClickListener {
    /**
     * The same text is applied whatever the value of which.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        item.updateText(text)
    }
}
