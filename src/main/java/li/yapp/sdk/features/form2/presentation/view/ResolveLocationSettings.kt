/*
 * Launches the resolution intent carried by a ResolvableApiException, then suspends until the
 * first value arrives on locationSettingResolutionResult. A value of true means the result code
 * was RESULT_OK.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.flow.first

internal suspend fun Form2InputPageFragment.resolveLocationSettings(
    exception: ResolvableApiException
): Boolean {
    val request = IntentSenderRequest
        .Builder(exception.status.resolution!!.intentSender)
        .build()
    locationSettingResolutionLauncher.launch(request)
    return locationSettingResolutionResult.first()
}
