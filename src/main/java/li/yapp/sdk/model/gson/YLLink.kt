package li.yapp.sdk.model.gson

class YLLink {
    val href: String = ""
    val title: String? = null
    /** What the link is to its entry, e.g. "alternate" (the content) or "via" (where to buy it). */
    val rel: String? = null
}
