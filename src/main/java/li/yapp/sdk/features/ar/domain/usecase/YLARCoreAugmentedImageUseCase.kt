package li.yapp.sdk.features.ar.domain.usecase

import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData
import kotlin.coroutines.cancellation.CancellationException

class YLARCoreAugmentedImageUseCase(private val repository: YLARCoreAugmentedImageRepository) {
    /** The AR screen at [url]; a failed request or unreadable answer is a failure. */
    suspend fun reloadData(url: String): Result<YLARCoreAugmentedImageData> =
        try {
            Result.success(repository.getData(url))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
