package li.yapp.sdk.features.scrollmenu.data.api

/** A scroll menu as the content server publishes it: its title and id and one entry per page. */
data class YLScrollMenuJSON(
    val title: String? = null,
    val id: String? = null,
    val entry: List<Entry>? = null,
) {
    data class Entry(val title: String? = null, val id: String? = null, val href: String? = null)
}
