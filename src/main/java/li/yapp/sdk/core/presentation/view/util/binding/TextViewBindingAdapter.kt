package li.yapp.sdk.core.presentation.view.util.binding

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * With [enabled], the text view is gone while its text is empty, and shown again once it has one.
 */
fun TextView.setGoneIfEmpty(enabled: Boolean) {
    if (!enabled) return
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    doAfterTextChanged { visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
}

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
