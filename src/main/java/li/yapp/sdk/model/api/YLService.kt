package li.yapp.sdk.model.api

import li.yapp.sdk.core.data.api.model.ReviewSettingResponse
import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The content server's API, relative to the app's endpoint.
 */
interface YLService {
    @GET("api/review")
    suspend fun getReviewSetting(): ReviewSettingResponse

    /** Signs a member in against the server's users; 2xx on success. */
    @FormUrlEncoded
    @POST("api/login")
    suspend fun login(@Field("id") id: String, @Field("password") password: String): Response<ResponseBody>

    /** Asks the server to mail the member with [email] their ID and a new password. */
    @FormUrlEncoded
    @POST("api/password/reset")
    suspend fun sendPasswordMail(@Field("email") email: String): Response<ResponseBody>

    /** An AR screen, at the full [url] the app was given. */
    @GET
    suspend fun getARCoreAugmentedImage(@Url url: String): YLARCoreAugmentedImageJSON

    /** The owner's notifications, at the full [url]. */
    @GET
    suspend fun getNotifications(@Url url: String): YLNotificationJSON
}
