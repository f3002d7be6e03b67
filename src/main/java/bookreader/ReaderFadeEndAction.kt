package bookreader

import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity

/**
 * What runs when a reader animation ends: 0 the pages have shrunk into seek mode (the seek bar
 * takes over), 1 they are back to full size (children are clipped again and paging resumes), 2 the
 * header has faded out, 3 the footer has.
 */
class ReaderFadeEndAction(
    private val activity: YLBookReaderActivity,
    private val action: Int,
) : Runnable {
    override fun run() {
        val binding = activity.binding
        when (action) {
            0 -> binding.viewPager.isPagingEnabled = false
            1 -> {
                (binding.root as ViewGroup).clipChildren = true
                binding.viewPager.clipChildren = true
                binding.viewPager.isPagingEnabled = true
            }
            2 -> binding.header.visibility = View.GONE
            3 -> binding.footer.visibility = View.GONE
        }
    }
}
