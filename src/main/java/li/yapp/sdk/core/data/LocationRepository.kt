package li.yapp.sdk.core.data

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient

/** The device's location and location settings, built by the singleton component from its two clients. */
class LocationRepository(
    private val locationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
)
