package li.yapp.sdk.features.shop.domain.usecase

import android.graphics.Color
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.shop.data.YLShopRepository
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell

/** The shop tab's data: the shops of a feed, a shop's detail, and its favourite toggle. */
class YLShopUseCase(
    private val shopRepository: YLShopRepository,
    private val favoriteRepository: YLFavoriteRepository,
    private val config: Map<String, String>,
) {
    /** The navigation bar's colour in the app's appearance settings; null when none is set. */
    val contentBackgroundColor: Int?
        get() = config["navigationbar-background-color"]?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    suspend fun getShopList(url: String): ShopList = shopRepository.getShop(url).let { json ->
        ShopList(json.title.orEmpty(), json.id, json.searchable, json.shops.map {
            YLShopListCell(it.id, it.name, it.address, it.latitude, it.longitude, it.detailUrl, it.analytics)
        })
    }

    /** The feed's first shop. */
    suspend fun getShopDetail(url: String): YLShopDetailData = shopRepository.getShop(url).shops.first().let {
        YLShopDetailData(it.id, it.name, it.showFavorite, it.favorite, it.analytics)
    }

    suspend fun setFavorite(id: String, isFavorite: Boolean): Boolean = favoriteRepository.setFavorite(id, isFavorite)

    data class ShopList(val screenName: String, val screenNameId: String?, val searchable: Boolean, val cells: List<YLShopListCell>)
}
