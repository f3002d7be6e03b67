/*
 * Shows an animator's current integer value in a TextView on each animation frame.
 */
package app.pointcard

import android.animation.ValueAnimator
import android.widget.TextView

class PointValueAnimationListener(
    private val textView: TextView,
    private val formatWithCommas: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Values that are not Int leave the text unchanged; with formatWithCommas, 12345 shows as
     * 12,345 in locales that group digits with commas.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) = (animator.animatedValue as? Int)
        ?.run {
            textView.text = if (formatWithCommas) String.format("%,d", this) else this.toString()
        }
        ?: Unit
}
