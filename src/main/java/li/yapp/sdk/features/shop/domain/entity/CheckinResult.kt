package li.yapp.sdk.features.shop.domain.entity

/** The result of a GPS check-in, shown in the check-in dialog. */
data class CheckinResult(
    val isSuccess: Boolean,
    val title: String,
    val message: String,
    val href: String,
    val analyticsEvent: CheckinShopData.AnalyticsEvent?,
)
