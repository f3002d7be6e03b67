/*
 * Merges the server's notifications with those posted on the device, newest first. Each one is
 * marked read when its id is in the device's read set. Marking and posting go to the local source.
 */
package li.yapp.sdk.features.notification.data

import android.app.Application
import java.util.Date
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.entity.YLNotification

/** The user's notifications: the server's and the device's, with what was read. */
class YLNotificationRepository(
    private val remoteDataSource: YLNotificationRemoteDataSource,
    private val localDataSource: YLNotificationLocalDataSource,
    private val application: Application,
) {
    /** Newest first. */
    suspend fun getNotifications(): List<YLNotification> {
        val readIds = localDataSource.getReadIds()
        // The server path is made absolute first; nothing here catches a failed request.
        val entries = remoteDataSource.getNotifications(YLAPIUtil.getAbsoluteUrl(application, PATH)) + localDataSource.getPosted()
        return entries.mapNotNull { entry ->
            val id = entry.id ?: return@mapNotNull null
            // Entries with no id were dropped just above; a missing time becomes 0, so such
            // entries sort last.
            YLNotification(id, entry.title.orEmpty(), entry.message.orEmpty(), Date(entry.updated ?: 0L), id in readIds)
        }.sortedByDescending { it.date }
    }

    suspend fun markRead(id: String) = localDataSource.markRead(id)

    suspend fun addPosted(id: String, title: String, message: String, date: Date) =
        localDataSource.addPosted(YLNotificationJSON.Entry(id, title, message, date.time))

    private companion object {
        const val PATH = "api/notifications"
    }
}
