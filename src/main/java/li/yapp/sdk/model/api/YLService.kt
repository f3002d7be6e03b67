package li.yapp.sdk.model.api

import li.yapp.sdk.core.data.api.model.ReviewSettingResponse
import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.http.Body
import retrofit2.http.Path
import com.google.gson.JsonObject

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

    /** The layout of form [id] (pages, components, appearance). */
    @GET("api/form2/{id}")
    suspend fun getForm2Layout(@Path("id") id: String): JsonObject

    /** Sends the values entered in form [id], each input's id to its values. */
    @POST("api/form2/{id}")
    suspend fun sendForm2InputValues(@Path("id") id: String, @Body values: @JvmSuppressWildcards Map<String, List<String>>): Response<ResponseBody>
}
