package li.yapp.sdk.features.ecconnect.presentation.view.item

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox

/** A check box drawn as a plain labelled button: its background shows whether it is checked. */
class SaleCheckButton(context: Context) : AppCompatCheckBox(context) {
    init {
        buttonDrawable = null
    }
}
