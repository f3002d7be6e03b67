package bookreader

import li.yapp.sdk.core.presentation.view.customview.YLImageViewTouch
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity

/** A tap on a page toggles seek mode, with the header and footer shown while it lasts. */
class ReaderTapListener(private val activity: YLBookReaderActivity) : YLImageViewTouch.OnImageViewTouchSingleTapListener {
    override fun onSingleTapConfirmed() {
        val seek = activity.viewModel.inSeekMode.value != true
        activity.viewModel.setSeekMode(seek)
        activity.setShowHeaderAndFooter(seek)
    }
}
