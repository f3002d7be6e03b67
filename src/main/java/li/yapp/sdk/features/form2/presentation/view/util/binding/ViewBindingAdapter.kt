/*
 * Gives a view a filled, bordered, rounded background from a shape appearance. When a pressed
 * color is given, a same-shaped background in that color replaces it while the view is pressed.
 */
package li.yapp.sdk.features.form2.presentation.view.util.binding

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance

/** Gives [view] the rounded, bordered background [appearance] describes, in [pressedColor] while pressed. */
fun setBackgroundShape(view: View, appearance: BackgroundShapeAppearance?, pressedColor: Int?) {
    if (appearance == null) return
    fun shape(color: Int) = GradientDrawable().apply {
        setColor(color)
        // Sizes are in dp; e.g. an 8 dp radius at density 2.0 becomes 16 px, and the stroke width
        // is truncated to whole pixels.
        cornerRadius = appearance.cornerRadius * view.resources.displayMetrics.density
        setStroke((appearance.borderWidth * view.resources.displayMetrics.density).toInt(), appearance.borderColor)
    }
    view.background = if (pressedColor == null) {
        shape(appearance.color)
    } else {
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
            addState(intArrayOf(), shape(appearance.color))
        }
    }
}
