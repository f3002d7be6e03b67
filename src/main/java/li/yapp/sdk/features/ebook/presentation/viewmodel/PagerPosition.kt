package li.yapp.sdk.features.ebook.presentation.viewmodel

/** A position of the reader's pager (left to right), as opposed to a page of the book. */
data class PagerPosition(val value: Int)
