/*
 * Tapping the check-in button starts a chain: a permission request, then a check that location
 * services are on, then a fused last-location lookup, then a coroutine that posts the check-in
 * through CheckinUseCase. Each step that gives up calls showGPSDialog. A success hands this
 * fragment to YLCheckinDialog as its completion listener, and onCheckinCompleted later acts on the
 * same CheckinResult. The dialogs live in childFragmentManager, so they belong to this fragment.
 */
package li.yapp.sdk.features.shop.presentation.view

import ui.click.ClickHandler
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.shop.domain.entity.CheckinResult
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase
import li.yapp.sdk.model.gson.YLLink

/**
 * GPS check-in: with the location allowed and on, the member's last location is posted to the
 * check-in link the screen was opened for, and the result is shown in a YLCheckinDialog. Without
 * a location a YLGPSDialog says so; a button opens the location settings.
 */
@AndroidEntryPoint
class GPSCheckinFragment : Hilt_GPSCheckinFragment(), YLCheckinDialog.CheckinCompletionListener {
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var useCase: CheckinUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gps_checkin, container, false).apply {
            findViewById<View>(R.id.gps_checkin_button).setOnClickListener { checkin() }
            findViewById<View>(R.id.gps_checkin_settings).setOnClickListener(ClickHandler(this@GPSCheckinFragment, 9))
        }

    private fun checkin() {
        // The result arrives in this callback, so the location check below runs only after the
        // member has answered.
        permissionManager.requestPermissions(PERMISSIONS) { result ->
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // Location counts as on if either the GPS or the network provider is enabled.
            val isLocationEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
                locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
            if (result.allGranted && isLocationEnabled) checkinFromLastLocation() else showGPSDialog()
        }
    }

    /**
     * The lint warning is suppressed because checkin, the only caller, reaches this point only
     * when the permission result reports allGranted.
     */
    @SuppressLint("MissingPermission")
    private fun checkinFromLastLocation() {
        LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
            .addOnSuccessListener { location ->
                if (location == null) {
                    showGPSDialog()
                    return@addOnSuccessListener
                }
                // The request runs in lifecycleScope, so destroying the fragment cancels it, and
                // the use case rethrows that cancellation instead of reporting a failure.
                lifecycleScope.launch {
                    // With no "link" argument, Gson yields null and checkinUrl is empty; that
                    // empty URL is still posted.
                    useCase.checkin(checkinUrl, location)
                        .onSuccess { YLCheckinDialog.newInstance(it, this@GPSCheckinFragment).show(childFragmentManager, YLCheckinDialog::class.java.simpleName) }
                        .onFailure { showGPSDialog() }
                }
            }
            .addOnFailureListener { showGPSDialog() }
    }

    /** The check-in link of the "link" argument (YLLink JSON). */
    private val checkinUrl: String
        get() = YLGsonUtil.gson().fromJson(arguments?.getString("link"), YLLink::class.java)?.href.orEmpty()

    private fun showGPSDialog() {
        YLGPSDialog().show(childFragmentManager, YLGPSDialog::class.java.simpleName)
    }

    /** Sends the check-in's analytics and opens the page it leads to. */
    override fun onCheckinCompleted(result: CheckinResult) {
        // A detached fragment has no activity, so nothing is sent or opened.
        val activity = activity ?: return
        result.analyticsEvent?.let { AnalyticsManager.sendEventForGPSCheckin(activity, it) }
        // An empty href, which CheckinMapper makes of a missing link, opens nothing.
        if (result.href.isNotEmpty()) router.openLink(activity, result.href)
    }

    companion object {
        /**
         * Both coarse and fine location are requested together.
         */
        private val PERMISSIONS = listOf(
            PermissionManager.Permission.ACCESS_COARSE_LOCATION, PermissionManager.Permission.ACCESS_FINE_LOCATION
        )
    }
}
