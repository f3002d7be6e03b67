package li.yapp.sdk.features.notification.data.api

/** The server's notification list: its entries, newest first. */
data class YLNotificationJSON(val entries: List<Entry>?) {
    /** One notification; [updated] is in milliseconds since 1970. */
    data class Entry(val id: String?, val title: String?, val message: String?, val updated: Long?)
}
