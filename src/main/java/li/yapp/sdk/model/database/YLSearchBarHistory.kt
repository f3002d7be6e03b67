package li.yapp.sdk.model.database

/**
 * A keyword searched for on a page, kept per page URL (a table of the Orma database).
 */
class YLSearchBarHistory(val url: String, val keyword: String) {
    var id: Long = 0
}
