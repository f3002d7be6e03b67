package li.yapp.sdk.features.ebook.data.api

/**
 * A book's SKU feed: its categories carry the reader's query (scheme ending in `book?utm`), and the
 * entry whose content is `text/html` carries the reader URL.
 */
class YLBookSkuJSON(val feed: Feed) {
    class Feed(
        val id: String?,
        val title: String?,
        val category: List<Category>,
        val entry: List<Entry>,
    )

    class Category(val scheme: String, val term: String?)

    class Entry(val content: Content?)

    class Content(val type: String?, val src: String?)
}
