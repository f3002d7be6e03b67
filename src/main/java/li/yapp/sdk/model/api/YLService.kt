package li.yapp.sdk.model.api

import li.yapp.sdk.core.data.api.model.ReviewSettingResponse
import retrofit2.http.GET

/**
 * The content server's API, relative to the app's endpoint.
 */
interface YLService {
    @GET("api/review")
    suspend fun getReviewSetting(): ReviewSettingResponse
}
