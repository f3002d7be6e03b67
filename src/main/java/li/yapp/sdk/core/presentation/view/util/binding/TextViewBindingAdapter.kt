package li.yapp.sdk.core.presentation.view.util.binding

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.ProgressBar
import android.widget.TextView

/** Sets the text's style (Typeface.NORMAL, BOLD...). */
fun setTypeFace(view: TextView, style: Int) {
    view.setTypeface(Typeface.create(view.typeface, style))
}

/** Sets the text colour, with other colours while pressed or disabled when they are given. */
fun setTextColor(view: TextView, color: Int, pressedColor: Int?, disabledColor: Int?) {
    if (pressedColor == null && disabledColor == null) {
        view.setTextColor(color)
        return
    }
    view.setTextColor(
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(pressedColor ?: color, disabledColor ?: color, color),
        )
    )
}

/** Tints the progress indicator. */
fun ProgressBar.setTintColor(color: Int) {
    indeterminateTintList = ColorStateList.valueOf(color)
    progressTintList = ColorStateList.valueOf(color)
}
