package li.yapp.sdk.features.ecconnect.domain.entity.components

/** The price range of a search, as digits; null when not set. */
data class SearchPriceInfo(val minPrice: String?, val maxPrice: String?)
