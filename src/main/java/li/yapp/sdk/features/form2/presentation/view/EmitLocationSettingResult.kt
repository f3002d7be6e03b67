/*
 * Emits true into locationSettingResolutionResult only when the activity result code is RESULT_OK,
 * and false otherwise.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.app.Activity
import androidx.activity.result.ActivityResult

internal suspend fun Form2InputPageFragment.emitLocationSettingResult(
    result: ActivityResult
) = locationSettingResolutionResult.emit(result.resultCode == Activity.RESULT_OK)
