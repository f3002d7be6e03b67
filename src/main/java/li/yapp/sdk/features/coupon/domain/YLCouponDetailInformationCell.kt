package li.yapp.sdk.features.coupon.domain

/** One row of the coupon's notes (terms, shops...): a title and its text. */
data class YLCouponDetailInformationCell(val title: String, val body: String)
