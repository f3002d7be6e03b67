package li.yapp.sdk.features.notification.domain.entity

import java.util.Date

/** A notification the user was sent, from the server or posted on the device (a geofence message). */
data class YLNotification(
    val id: String,
    val title: String,
    val message: String,
    val date: Date,
    val isRead: Boolean,
)
