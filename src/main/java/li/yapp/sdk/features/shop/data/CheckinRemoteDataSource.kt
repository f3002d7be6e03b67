/*
 * Passes the check-in URL and coordinates straight to YLService and returns its JSON answer;
 * CheckinRepository maps that answer.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.YLCheckinJSON
import li.yapp.sdk.model.api.YLService

/** Posts GPS check-ins to the content server. */
class CheckinRemoteDataSource(private val service: YLService) {
    suspend fun checkin(url: String, latitude: Double, longitude: Double): YLCheckinJSON =
        service.checkin(url, latitude, longitude)
}
