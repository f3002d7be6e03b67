package li.yapp.sdk.features.ebook.presentation.view

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import li.yapp.sdk.core.presentation.view.customview.YLImageViewTouch
import li.yapp.sdk.features.ebook.presentation.viewmodel.PagerPosition
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel
import li.yapp.sdk.model.YLRedirectConfig

/** The seek bar: dragging it moves the pager to the position it shows. */
class InitSeekBarListener(private val activity: YLBookReaderActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) activity.viewModel.onPageSelected(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/** A tap on the shown recommendation opens the recommended book. */
class RecommendTouchListener(private val activity: YLBookReaderActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val frame = v as MotionLayout
        if (event.action == MotionEvent.ACTION_UP && frame.progress >= 1f) {
            (activity.viewModel.state.value as? YLBookReaderViewModel.State.Loaded)?.recommendBook?.url?.let { YLRedirectConfig.from(activity).redirect(it) }
        }
        return false
    }
}

/** While the recommendation is pulled in, the pages stay still. */
class RecommendTransitionListener(private val activity: YLBookReaderActivity) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        activity.binding.viewPager.isPagingEnabled = false
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        activity.binding.viewPager.isPagingEnabled = motionLayout.progress <= 0f
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
}

/** The view model's position moves the pager and the seek bar. */
class PagerPositionObserver(private val activity: YLBookReaderActivity) : Observer<PagerPosition> {
    override fun onChanged(value: PagerPosition) {
        val binding = activity.binding
        if (binding.viewPager.currentItem != value.value) binding.viewPager.setCurrentItem(value.value, false)
        binding.seekBar.progress = value.value
    }
}

/** The pager's page turns tell the view model. */
class PageChangeListener(private val activity: YLBookReaderActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.viewModel.onPageSelected(position)
    }
}

/** A zoomed page stops the pager from turning, so the page can be dragged. */
class PageZoomListener(private val activity: YLBookReaderActivity) : YLImageViewTouch.OnZoomListener {
    override fun onZoomChanged(scale: Float) {
        activity.binding.viewPager.isPagingEnabled = scale <= 1f
    }
}
