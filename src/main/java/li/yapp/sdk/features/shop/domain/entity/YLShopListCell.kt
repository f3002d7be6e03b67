package li.yapp.sdk.features.shop.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsEvent

/** A shop of the shop list and map: its id, name, address and place, the link of its detail and its analytics event. */
data class YLShopListCell(
    val id: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val detailUrl: String?,
    val analyticsEvent: YLAnalyticsEvent?,
)
