/*
 * A TextView whose selectIndex setter writes the index plus one as its text, so index 0 shows "1"
 * and index 4 shows "5".
 */
package li.yapp.sdk.features.form2.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows which input page is open, counted from 1. */
class Form2PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var selectIndex: Int = 0
        set(value) {
            field = value
            text = (value + 1).toString()
        }
}
