/*
 * Posts a check-in through CheckinRemoteDataSource and converts the server's YLCheckinJSON into a
 * CheckinResult with CheckinMapper; any error from the call reaches the caller.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper
import li.yapp.sdk.features.shop.domain.entity.CheckinResult

/** GPS check-ins. */
class CheckinRepository(
    private val remoteDataSource: CheckinRemoteDataSource,
    private val mapper: CheckinMapper,
) {
    suspend fun checkin(url: String, latitude: Double, longitude: Double): CheckinResult =
        mapper.map(remoteDataSource.checkin(url, latitude, longitude))
}
