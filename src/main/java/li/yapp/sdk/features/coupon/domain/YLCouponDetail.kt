package li.yapp.sdk.features.coupon.domain

import org.joda.time.DateTime

/**
 * A coupon as its detail screen shows it. A coupon with a [qrCode] is used by scanning that code;
 * one with [countdownSeconds] stays shown for that long after its use.
 */
data class YLCouponDetail(
    val id: String,
    val title: String,
    val description: String,
    val code: String,
    val qrCode: String?,
    val countdownSeconds: Int,
    val start: DateTime?,
    val end: DateTime?,
    val cancelButtonText: String?,
    val couponCodeVisibility: Int,
    val countdownRemainVisibility: Int,
    val barcodeVisibility: Int,
    val webLinks: List<WebLink>,
    val designConfig: DesignConfig,
) {
    data class DesignConfig(
        val confirmationNoticeColor: Int,
        val confirmationTextColor: Int,
        val countdownCopyColor: Int,
        val webLinkButton: List<ButtonDesign>,
    )

    data class ButtonDesign(val textColor: Int, val backgroundColor: Int)

    data class WebLink(val label: String, val url: String)
}
