package li.yapp.sdk.features.ebook.domain.entity

/** The book the reader opens: its entry's id and title, its pages' URL and where to buy it. */
data class YLBookData(val id: String?, val title: String, val url: String, val buyUrl: String)
