package li.yapp.sdk.features.ebook.presentation.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import kotlin.math.roundToInt

/**
 * A horizontal scroll view that, once paging is enabled, settles on whole pages when a drag ends
 * and tells its delegate the page it settled on.
 */
class YLHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {
    private var delegate: YLHorizontalScrollViewDelegate? = null
    private var pageWidth = 0f
    private var currentPage = 0

    fun setDelegate(delegate: YLHorizontalScrollViewDelegate) {
        this.delegate = delegate
    }

    /** Pages of [pageWidth] px; 0 turns paging off. */
    fun enablePaging(pageWidth: Float) {
        this.pageWidth = pageWidth
        currentPage = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        if (pageWidth > 0f && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            showPage((scrollX / pageWidth).roundToInt())
        }
        return handled
    }

    // Paging settles on pages itself, so a fling does not carry the content on.
    override fun fling(velocityX: Int) {
        if (pageWidth <= 0f) super.fling(velocityX)
    }

    private fun showPage(position: Int) {
        val count = (getChildAt(0) as? ViewGroup)?.childCount ?: 0
        val page = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        smoothScrollTo((page * pageWidth).roundToInt(), 0)
        if (page != currentPage) {
            currentPage = page
            delegate?.onHorizontalScrollPageChanged(page)
        }
    }
}
