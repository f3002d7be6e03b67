package li.yapp.sdk.model.api

import li.yapp.sdk.core.data.api.model.ReviewSettingResponse
import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The content server's API, relative to the app's endpoint.
 */
interface YLService {
    @GET("api/review")
    suspend fun getReviewSetting(): ReviewSettingResponse

    /** An AR screen, at the full [url] the app was given. */
    @GET
    suspend fun getARCoreAugmentedImage(@Url url: String): YLARCoreAugmentedImageJSON
}
