package li.yapp.sdk.model

import android.content.Context
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Keeps the device's advertising ID (from Play services), read once; requests to the content
 * server carry it when the user allows ad tracking.
 */
class YLAdIDManager {
    @Volatile
    private var adId: String? = null

    @Volatile
    private var loaded = false

    /**
     * The advertising ID, or null when Play services give none or the user limited ad tracking.
     * The first call off the main thread asks Play services and blocks; on the main thread it
     * gives what is known so far.
     */
    fun getAdId(context: Context): String? {
        if (!loaded && Looper.myLooper() != Looper.getMainLooper()) {
            adId = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                    .takeUnless { it.isLimitAdTrackingEnabled }?.id
            } catch (e: Exception) {
                null
            }
            loaded = true
        }
        return adId
    }
}
