package li.yapp.sdk.core.presentation.view.customview

import ui.click.ClickHandler
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button that shrinks and springs back when tapped, then tells [clickListener]. Taps
 * during the animation are ignored.
 */
class YLAnimationImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /** Played on each tap; the button takes taps again once it ends. */
    val clickAnimation: Animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f, 1f),
    ).apply {
        duration = 200L
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isClickable = true
            }
        })
    }

    /** Told of each tap, with the tapped view. */
    var clickListener: View.OnClickListener? = null

    init {
        setOnClickListener(ClickHandler(this, 0))
    }
}
