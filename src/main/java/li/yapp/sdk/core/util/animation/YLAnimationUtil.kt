package li.yapp.sdk.core.util.animation

import android.animation.Animator
import android.view.View

object YLAnimationUtil {
    /** Animates [view]'s translation to ([x], [y]) over [duration] ms, telling [listener]. */
    fun move(view: View, x: Float, y: Float, listener: Animator.AnimatorListener, duration: Long) {
        view.animate()
            .translationX(x)
            .translationY(y)
            .setDuration(duration)
            .setListener(listener)
            .start()
    }
}
