package li.yapp.sdk.features.shop.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsEvent

/** A shop's detail: whether it may be and is a favourite, and its favourite analytics. */
data class YLShopDetailData(
    val id: String,
    val name: String,
    val showFavorite: Boolean,
    val isFavorite: Boolean,
    val analyticsEvent: YLAnalyticsEvent?,
)
