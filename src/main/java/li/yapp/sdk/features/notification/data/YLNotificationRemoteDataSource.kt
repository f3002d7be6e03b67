package li.yapp.sdk.features.notification.data

import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.model.api.YLService

/** The notifications the owner sent, from the content server. */
class YLNotificationRemoteDataSource(private val service: YLService) {
    suspend fun getNotifications(url: String): List<YLNotificationJSON.Entry> =
        service.getNotifications(url).entries.orEmpty()
}
