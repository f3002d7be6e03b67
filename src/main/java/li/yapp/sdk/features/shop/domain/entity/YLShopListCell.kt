package li.yapp.sdk.features.shop.domain.entity

/** A shop of the shop list and map: its id, name, address and place. */
data class YLShopListCell(
    val id: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
)
