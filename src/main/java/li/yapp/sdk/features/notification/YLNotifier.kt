package li.yapp.sdk.features.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import li.yapp.sdk.R
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase

/**
 * Tells the user of new notifications: posts them in the status bar and keeps them in the
 * notification list.
 */
class YLNotifier(private val useCase: YLNotificationUseCase, private val context: Context) {

    /**
     * Posts [message] (under [title]) as a notification with [id] and keeps it in the list. Without
     * the notification permission only the list gets it.
     */
    @SuppressLint("MissingPermission") // areNotificationsEnabled is false without it
    suspend fun notify(id: String, title: String, message: String) {
        useCase.addPosted(id, title, message)
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_small)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .build()
        manager.notify(id.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "yl_notification"
    }
}
