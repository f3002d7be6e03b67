package li.yapp.sdk.features.shop.domain.entity

/** A shop's GPS check-in. */
class CheckinShopData {
    /** The event a check-in sends: its category, action and optional value. */
    data class AnalyticsEvent(
        val category: String,
        val action: String,
        val value: Long?,
    )
}
