package li.yapp.sdk.core.domain.entity

/**
 * The application-wide design the owner sets on the content server.
 */
data class ApplicationDesignSettings(
    val statusBar: StatusBar,
    val list: ListDesign,
) {
    data class StatusBar(val backgroundColor: Int, val style: StatusBarStyleType)

    data class ListDesign(val titleColor: Int)
}
