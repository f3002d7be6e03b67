package animation

import android.animation.ValueAnimator
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment

/**
 * The login screen's cross-fades, the animated value running 0 to 1: pattern 0 fades the splash
 * out over the input panel, 1 fades the forget panel out and the input panel in, 2 the input panel
 * out and the forget panel in, 3 the send-mail form out and the send-complete panel in.
 */
class AnimationUpdateListener(
    private val fragment: YLAuthFragment,
    private val animationPattern: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val viewModel = fragment.viewModel
        when (animationPattern) {
            0 -> {
                viewModel.splashContainerAlpha.value = 1F - value
                viewModel.inputContainerAlpha.value = value
            }
            1 -> {
                viewModel.forgetContainerAlpha.value = 1F - value
                viewModel.inputContainerAlpha.value = value
            }
            2 -> {
                viewModel.inputContainerAlpha.value = 1F - value
                viewModel.forgetContainerAlpha.value = value
            }
            3 -> {
                viewModel.sendMailContainerAlpha.value = 1F - value
                viewModel.sendMailCompleteContainerAlpha.value = value
            }
        }
    }
}
