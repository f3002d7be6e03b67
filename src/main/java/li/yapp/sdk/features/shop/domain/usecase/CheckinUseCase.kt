/*
 * Runs a check-in from a Location's latitude and longitude and wraps the outcome in a Result, so
 * callers branch with onSuccess and onFailure rather than catching.
 */
package li.yapp.sdk.features.shop.domain.usecase

import android.location.Location
import kotlinx.coroutines.CancellationException
import li.yapp.sdk.features.shop.data.CheckinRepository
import li.yapp.sdk.features.shop.domain.entity.CheckinResult

/** Checks the member in at the check-in [url] from where they are. */
class CheckinUseCase(private val repository: CheckinRepository) {
    suspend fun checkin(url: String, location: Location): Result<CheckinResult> = try {
        Result.success(repository.checkin(url, location.latitude, location.longitude))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
