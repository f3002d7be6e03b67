package li.yapp.sdk.features.ebook.domain.entity

/**
 * A book's pages (image URLs, in reading order), which side it is bound on, and the book it
 * recommends after its last page.
 */
data class YLBookPagesData(
    val pages: List<String>,
    val bindingDirection: BindingDirection,
    val recommendBook: RecommendBook?,
) {
    /** Right: bound on the right, read right to left; Left: read left to right. */
    enum class BindingDirection { Right, Left }

    data class RecommendBook(val title: String, val imageUrl: String, val url: String)
}
