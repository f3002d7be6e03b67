package li.yapp.sdk.analytics.constants

/** Which favourites a favourites screen shows: all kinds, shops only, or coupons only. */
enum class AnalyticsFavoriteScreenType {
    Mixed,
    Shop,
    Coupon,
}
