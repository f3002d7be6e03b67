package li.yapp.sdk.features.ebook.data.api

import android.content.Context
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink

/**
 * The e-book detail feed: one entry per book, with its cover (content), links (read, and "via" to
 * buy), authors and categories.
 */
class YLBookDetailJSON(val feed: Feed) {
    class Feed(val id: String?, val title: String?, val entry: List<Entry>)

    class Entry(
        val title: String?,
        val summary: String?,
        val content: Content?,
        val link: List<YLLink>,
        val author: List<Author>?,
        val category: List<Category>?,
    ) {
        /** The authors' names in one line, or null when the book names none. */
        fun authorsWithComma(context: Context): String? =
            author?.mapNotNull { it.name?.takeIf(String::isNotEmpty) }?.takeIf { it.isNotEmpty() }
                ?.joinToString(context.getString(R.string.ebook_author_separator))
    }

    class Content(val src: String)

    class Author(val name: String?)

    class Category(val label: String?, val term: String?)
}
