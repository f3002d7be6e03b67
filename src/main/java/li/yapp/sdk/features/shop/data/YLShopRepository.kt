/*
 * Forwards shop feed requests to the remote source and returns the unmapped YLShopJSON.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.YLShopJSON

class YLShopRepository(private val remote: YLShopRemoteDataSource) {
    suspend fun getShop(url: String): YLShopJSON = remote.getShop(url)
}
