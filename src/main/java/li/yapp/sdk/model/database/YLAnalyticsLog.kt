package li.yapp.sdk.model.database

/**
 * An event or screen view kept for the data hub until its upload (a table of the Orma database):
 * [json] is the entry as it is uploaded.
 */
class YLAnalyticsLog(val json: String) {
    var id: Long = 0
}
