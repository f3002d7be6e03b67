package li.yapp.sdk.features.ebook.presentation.view.customview

/** Told when a paged YLHorizontalScrollView settles on another page. */
interface YLHorizontalScrollViewDelegate {
    fun onHorizontalScrollPageChanged(page: Int)
}
