/*
 * Shapes of the coupon detail as read from the server's JSON; every field except id is declared
 * nullable.
 */
package li.yapp.sdk.features.coupon.data.api

/**
 * A coupon's detail as the content server publishes it: dates are ISO-8601, colours "#RRGGBB".
 */
class YLCouponDetailJSON(
    val id: String,
    val title: String?,
    val description: String?,
    val code: String?,
    val qr: String?,
    val countdown: Int?,
    val start: String?,
    val end: String?,
    val cancelButtonText: String?,
    val information: List<Information>?,
    val webLinks: List<WebLink>?,
    val design: Design?,
) {
    /**
     * One note row, a heading and its text, either of which may be absent.
     */
    class Information(val title: String?, val body: String?)

    class WebLink(val label: String?, val url: String?)

    /**
     * Colours for the confirmation notice and its text, the countdown copy, and the web-link
     * buttons.
     */
    class Design(
        val confirmationNoticeColor: String?,
        val confirmationTextColor: String?,
        val countdownCopyColor: String?,
        val webLinkButton: List<Button>?,
    )

    /**
     * Style of a single web-link button.
     */
    class Button(val textColor: String?, val backgroundColor: String?)
}
