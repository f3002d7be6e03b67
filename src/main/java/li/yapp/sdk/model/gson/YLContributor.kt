package li.yapp.sdk.model.gson

/**
 * A contributor of the tab bar feed: a purchasable item [name] and the content [uri] it opens.
 */
class YLContributor {
    val name: String? = null
    val uri: String? = null
}
