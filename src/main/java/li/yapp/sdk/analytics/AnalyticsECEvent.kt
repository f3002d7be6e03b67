package li.yapp.sdk.analytics

/** The EC shop's events; [key] names the event to KARTE and Repro. */
enum class AnalyticsECEvent(val key: String) {
    EC_ADD_CART("ec_add_cart"),
    EC_COLOR_CHANGE("ec_color_change"),
    EC_IMAGE_EXPAND("ec_image_expand"),
    EC_MOVE_CART("ec_move_cart"),
    EC_SIZE_CHANGE("ec_size_change"),
}
