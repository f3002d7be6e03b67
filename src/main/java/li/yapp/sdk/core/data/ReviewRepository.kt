/*
 * Gives ReviewUseCase the owner's review setting from the server, and the launch count and
 * last-shown time kept on the device.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.api.ReviewRemoteDataSource
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource

class ReviewRepository(
    private val local: ReviewDataStoreDataSource,
    private val remote: ReviewRemoteDataSource,
) {
    suspend fun getReviewSetting() = remote.getReviewSetting()

    /** Counts one more launch and gives the new count. */
    fun countLaunch(): Int = (local.launchCount + 1).also { local.launchCount = it }

    /**
     * 0 when the prompt was never shown; ReviewUseCase then skips the interval check.
     */
    fun getLastShownAt(): Long = local.lastShownAt

    fun setShownAt(time: Long) {
        local.lastShownAt = time
    }
}
