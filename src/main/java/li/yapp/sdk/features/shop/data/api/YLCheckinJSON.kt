package li.yapp.sdk.features.shop.data.api

/** The content server's answer to a GPS check-in. */
data class YLCheckinJSON(
    val success: Boolean = false,
    val title: String? = null,
    val message: String? = null,
    /** Where the member goes after a check-in, if anywhere. */
    val href: String? = null,
    val analytics: Analytics? = null,
) {
    data class Analytics(val category: String? = null, val action: String? = null, val value: Long? = null)
}
