package animation

import android.animation.ValueAnimator
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment

/**
 * Moves the logo and the ID and password fields down by the animated value (0 to [maxValue] px)
 * from their margins relative to the logo; the fields become opaque when the move ends.
 */
class LayoutUpdateListener(
    private val maxValue: Int,
    private val fragment: YLAuthFragment,
    private val logoMove: Int,
    private val idLabelMove: Int,
    private val idInputMove: Int,
    private val idUnderlineMove: Int,
    private val passwordLabelMove: Int,
    private val passwordInputMove: Int,
    private val passwordUnderlineMove: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = (animation.animatedValue as Float).toInt()
        val viewModel = fragment.viewModel
        viewModel.logoMarginTop.value = logoMove + value
        viewModel.idLabelMarginTop.value = idLabelMove + value
        viewModel.idInputMarginTop.value = idInputMove + value
        viewModel.idUnderlineMarginTop.value = idUnderlineMove + value
        viewModel.passwordLabelMarginTop.value = passwordLabelMove + value
        viewModel.passwordInputMarginTop.value = passwordInputMove + value
        viewModel.passwordUnderlineMarginTop.value = passwordUnderlineMove + value
        if (value >= maxValue) {
            viewModel.inputAlpha.value = 1F
        }
    }
}
