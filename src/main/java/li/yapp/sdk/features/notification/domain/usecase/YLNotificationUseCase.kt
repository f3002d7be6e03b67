package li.yapp.sdk.features.notification.domain.usecase

import java.util.Date
import li.yapp.sdk.features.notification.data.YLNotificationRepository
import li.yapp.sdk.features.notification.domain.entity.YLNotification

/** The notification list the user sees, and what they read of it. */
class YLNotificationUseCase(private val repository: YLNotificationRepository) {
    suspend fun getNotifications(): List<YLNotification> = repository.getNotifications()

    suspend fun markRead(id: String) = repository.markRead(id)

    /** Keeps a notification posted on the device, so the list shows it too. */
    suspend fun addPosted(id: String, title: String, message: String, date: Date = Date()) =
        repository.addPosted(id, title, message, date)
}
