package li.yapp.sdk.model.gson

/**
 * An entry of a feed: its links lead to the content it shows.
 */
class YLEntry {
    val link: List<YLLink>? = null
}
