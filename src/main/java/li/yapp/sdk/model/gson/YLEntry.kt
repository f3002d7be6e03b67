package li.yapp.sdk.model.gson

/**
 * An entry of a feed: its links lead to the content it shows.
 */
open class YLEntry {
    val id: String? = null
    val title: String? = null
    val link: List<YLLink>? = null
}
