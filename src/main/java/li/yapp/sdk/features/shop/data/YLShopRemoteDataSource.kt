/*
 * Fetches a shop feed from YLService at the given URL and returns its parsed JSON as it is.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.model.api.YLService

class YLShopRemoteDataSource(private val ylService: YLService) {
    suspend fun getShop(url: String): YLShopJSON = ylService.getShop(url)
}
