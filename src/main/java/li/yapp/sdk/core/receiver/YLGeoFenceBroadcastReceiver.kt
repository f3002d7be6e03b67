/*
 * Turns geofence entry broadcasts into notifications titled with the app name, one per triggering
 * geofence that has a message, each also reported to analytics. Errors, other transitions and
 * geofences without a message are dropped. Posting runs on the application coroutine scope.
 */
package li.yapp.sdk.core.receiver

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.YLNotifier

/**
 * Told by Play services when the device enters one of the app's geofences: posts the message the
 * geofence was registered with (an extra of the intent, under [EXTRA_MESSAGE_PREFIX] + request id).
 */
@AndroidEntryPoint
class YLGeoFenceBroadcastReceiver : Hilt_YLGeoFenceBroadcastReceiver() {

    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var notifier: YLNotifier

    override fun onReceive(context: Context, intent: Intent) {
        // Injects the fields used below, so it must come first.
        super.onReceive(context, intent)
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError() || event.geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER) return
        // Pairs are built before going async; a geofence with no message is skipped, and when none
        // has one goAsync is never called.
        val messages = event.triggeringGeofences.orEmpty().mapNotNull { geofence ->
            intent.getStringExtra(EXTRA_MESSAGE_PREFIX + geofence.requestId)?.let { geofence.requestId to it }
        }
        if (messages.isEmpty()) return
        // goAsync keeps the broadcast open past onReceive; finish in finally releases it even if
        // notifying throws.
        val pendingResult = goAsync()
        applicationCoroutineScope.launch {
            try {
                messages.forEach { (id, message) ->
                    notifier.notify(id, context.getString(R.string.app_name), message)
                    AnalyticsManager.sendEventGeoPushNotify(context, message)
                }
            } finally {
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val EXTRA_MESSAGE_PREFIX = "li.yapp.sdk.geofence.message."
    }
}
