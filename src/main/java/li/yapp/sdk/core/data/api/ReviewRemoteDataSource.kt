/*
 * Fetches the owner's review-prompt setting through YLService, one suspending call per request.
 */
package li.yapp.sdk.core.data.api

import li.yapp.sdk.core.data.api.model.ReviewSettingResponse
import li.yapp.sdk.model.api.YLService

class ReviewRemoteDataSource(private val service: YLService) {
    suspend fun getReviewSetting(): ReviewSettingResponse = service.getReviewSetting()
}
