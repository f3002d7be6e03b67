package li.yapp.sdk.features.auth.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Swaps the splash for the input panel: the input panel shows under the splash as the fade starts,
 * and the splash goes when it ends.
 */
class SplashAnimatorListener(private val fragment: YLAuthFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        fragment.viewModel.inputContainerVisibility.value = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.viewModel.splashContainerVisibility.value = View.GONE
    }
}
