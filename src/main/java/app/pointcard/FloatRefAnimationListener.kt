/*
 * Turns a running ValueAnimator into a fake drag on a ViewPager2, dragging by each frame's change
 * in value.
 */
package app.pointcard

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class FloatRefAnimationListener(private val lastValue: Ref.FloatRef, private val viewPager: ViewPager2) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value: Float = animation.animatedValue as Float
        // lastValue holds the previous frame's value, so each frame drags only by the difference:
        // for example, 30 then 45 drags by 15.
        val delta: Float = value - lastValue.element
        lastValue.element = value
        viewPager.fakeDragBy(delta)
    }
}
