package li.yapp.sdk.features.form2.presentation.view

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.Channel
import li.yapp.sdk.core.presentation.extension.SoftKeyboardStateChangeListener
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/** Dims (and blurs) the page behind the bottom sheet as it is dragged open. */
class BottomSheetTransitionListener(
    private val binding: FragmentForm2InputPagerBinding,
    private val fragment: Form2InputPagerFragment,
) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        binding.backgroundDimBlur.isVisible = true
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        binding.backgroundDimBlur.alpha = progress
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        binding.backgroundDimBlur.isVisible = binding.bottomSheet.progress > 0f
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}

/** Shows the keyboard accessory views only while the keyboard is open. */
class SoftKeyboardListener(
    private val binding: FragmentForm2InputPagerBinding,
    private val activity: FragmentActivity,
) : SoftKeyboardStateChangeListener {
    override fun onSoftKeyboardStateChanged(opened: Boolean) {
        binding.keyboardAccessoryViewContainer.isVisible = opened
    }
}

/** Carries out what the focused select input asks of the bottom sheet, until the channel closes. */
suspend fun handleBottomSheetActions(
    channel: Channel<Form2ViewModel.BottomSheet.Action>,
    binding: FragmentForm2InputPagerBinding,
    fragment: Form2InputPagerFragment,
) {
    for (action in channel) {
        when (action) {
            is Form2ViewModel.BottomSheet.Action.Collapse -> binding.bottomSheet.transitionToStart()
        }
    }
}
