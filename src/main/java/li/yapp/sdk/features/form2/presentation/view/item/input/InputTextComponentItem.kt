/*
 * Edits one text or date input. bind fills the field from value and picks the keyboard type from
 * the text input's keyboard setting, using the date type for a date input. Every edit is written
 * back through value, which stores it on the component and passes the previous values to the view
 * model. Gaining focus marks this row as selected in the view model. Losing focus calls
 * onComponentLostFocus and then offers to cut a text that is too long. updateText goes through the
 * field when one is bound and writes value directly when none is.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.text.InputType
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import form2.listeners.InputTextClickListener
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * A text input, or a date input typed as "yyyy-MM-dd". Leaving the field checks it; a text longer
 * than allowed brings a dialog offering to cut it.
 */
class InputTextComponentItem(
    private val info: InputComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : BaseInputComponentItem<ItemForm2InputTextComponentBinding>(info) {
    /**
     * Set on bind so updateText can reach the field.
     */
    private var binding: ItemForm2InputTextComponentBinding? = null

    override fun getLayout() = R.layout.item_form2_input_text_component

    /**
     * info must be a text or a date input; any other type makes the getter throw
     * ClassCastException.
     */
    private var value: String
        get() = (info as? InputTextComponentInfo)?.text ?: (info as InputDateComponentInfo).date
        set(text) {
            // The previous values are read before the write so the view model gets both old and
            // new.
            val oldValue = info.values
            if (info is InputTextComponentInfo) info.text = text else (info as InputDateComponentInfo).date = text
            viewModel.onComponentValueChanged(info, oldValue)
        }

    override fun bind(viewBinding: ItemForm2InputTextComponentBinding) {
        binding = viewBinding
        val context = viewBinding.root.context
        viewBinding.title.text = info.title
        viewBinding.input.isEnabled = !info.readonly
        // The field is filled before this bind adds its text watcher.
        viewBinding.input.setText(value)
        viewBinding.input.inputType = when ((info as? InputTextComponentInfo)?.keyboard) {
            InputTextComponentInfo.Keyboard.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            InputTextComponentInfo.Keyboard.Number -> InputType.TYPE_CLASS_NUMBER
            InputTextComponentInfo.Keyboard.Phone -> InputType.TYPE_CLASS_PHONE
            InputTextComponentInfo.Keyboard.Text -> InputType.TYPE_CLASS_TEXT
            // A null keyboard means info is a date input, so the date variation of the datetime
            // class is used.
            null -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        }
        (info as? InputTextComponentInfo)?.let { viewBinding.input.hint = it.placeholder }
        // A null Editable is stored as an empty string.
        viewBinding.input.doAfterTextChanged { value = it?.toString().orEmpty() }
        viewBinding.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // tag is this item, so the view model records the row itself as focused.
                viewModel.selectedTag = tag
            } else {
                viewModel.onComponentLostFocus(info)
                offerToCut(viewBinding.root)
            }
        }
        viewModel.errorMessageForComponent(info).observe(lifecycleOwner) { messages ->
            val error = (info as? InputTextComponentInfo)?.appearance?.error
            // Uses the error appearance's decoration when there is one, and otherwise joins the
            // messages with newlines.
            viewBinding.errorMessage.text = error?.decorateErrorMessages(context, messages) ?: messages.joinToString("\n")
        }
    }

    private fun offerToCut(view: View) {
        val text = info as? InputTextComponentInfo ?: return
        // A maxLength of 0 or less means no limit. With maxLength 10 and a text of 14 characters,
        // the dialog offers the first 10.
        if (text.maxLength <= 0 || text.text.length <= text.maxLength) return
        // The cut button hands this item and the cut text to InputTextClickListener.
        AlertDialog.Builder(view.context)
            .setMessage(R.string.form2_text_too_long)
            .setPositiveButton(R.string.form2_text_cut, InputTextClickListener(this, text.text.take(text.maxLength)))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Puts [text] in the field (and so in the input). */
    fun updateText(text: String) {
        // When bound, setText fires the text watcher, which then sets value; without a binding,
        // value is set directly.
        binding?.input?.setText(text) ?: run { value = text }
    }
}
