package li.yapp.sdk.features.shop.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * A shop feed: its screen's name and id, whether the shops can be searched,
 * and its shops (one for a shop's detail).
 */
data class YLShopJSON(
    val title: String? = null,
    val id: String? = null,
    val searchable: Boolean = false,
    val shops: List<Shop> = emptyList(),
) {
    /**
     * A shop: where it is, whether it may be and is a favourite, its analytics event (for its pin and
     * its favourite) and the link of its detail (a feed of that one shop).
     */
    data class Shop(
        val id: String = "",
        val name: String = "",
        val address: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        @SerializedName("show_favorite") val showFavorite: Boolean = false,
        val favorite: Boolean = false,
        val analytics: YLAnalyticsEvent? = null,
        @SerializedName("detail_url") val detailUrl: String? = null,
    )
}
