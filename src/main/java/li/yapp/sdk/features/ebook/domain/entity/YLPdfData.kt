package li.yapp.sdk.features.ebook.domain.entity

/**
 * A PDF book to open in the reader: its [url] and the query pairs to send with it.
 */
data class YLPdfData(
    val id: String?,
    val title: String?,
    val url: String,
    val param: ArrayList<Pair<String, String>>,
)
