package li.yapp.sdk.features.atom.presentation.view.composable.layout

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance

/**
 * Moves a carousel's pager one page on or back (within its pages), animated.
 * [width], [itemWidthFraction], [itemSpacing] and [animationSettings] are the carousel's at the
 * time it was measured.
 */
@OptIn(ExperimentalPagerApi::class)
class PagerScroller(
    private val pagerState: PagerState,
    val width: Int,
    val itemWidthFraction: Float,
    val itemSpacing: Float,
    val animationSettings: CarouselBlockAppearance.AnimationSettings,
) {
    suspend fun scrollToNext() {
        val next = pagerState.currentPage + 1
        if (next < pagerState.pageCount) pagerState.animateScrollToPage(next)
    }

    suspend fun scrollToPrevious() {
        val previous = pagerState.currentPage - 1
        if (previous >= 0) pagerState.animateScrollToPage(previous)
    }
}
