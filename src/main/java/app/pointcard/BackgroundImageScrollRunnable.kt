/*
 * Jumps the pager, without animation, to a start position near the middle of the adapter.
 */
package app.pointcard

import androidx.viewpager2.widget.ViewPager2
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment

class BackgroundImageScrollRunnable(
    private val adapter: YLPointCardFragment.BackgroundImageAdapter,
    private val viewPager: ViewPager2,
) : Runnable {
    override fun run() {
        val middleIndex = adapter.itemCount / 2
        // Rounds the middle down to a multiple of the image count: itemCount 1000 with 3 images
        // gives middle 500 and start 498.
        val startIndex = middleIndex - (middleIndex % (adapter.images.size))
        viewPager.setCurrentItem(startIndex, false)
    }
}
