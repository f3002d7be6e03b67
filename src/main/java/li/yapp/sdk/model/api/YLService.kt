package li.yapp.sdk.model.api

import li.yapp.sdk.core.data.api.model.ReviewSettingResponse
import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.atom.data.api.model.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.model.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.model.AtomPropertyJSON
import li.yapp.sdk.features.point2.data.api.YLPointCardJSON
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.shop.data.api.YLCheckinJSON
import li.yapp.sdk.features.ebook.data.api.YLBookPagesJSON
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import retrofit2.http.Body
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

    /** The owner's notifications, at the full [url]. */
    @GET
    suspend fun getNotifications(@Url url: String): YLNotificationJSON

    /** The layout of the page [id]. */
    @GET("api/atom/pages/{id}/layout")
    suspend fun getAtomLayout(@Path("id") id: String): AtomLayoutJSON

    /** The property (title, block contents) of the page [id]. */
    @GET("api/atom/pages/{id}/property")
    suspend fun getAtomProperty(@Path("id") id: String): AtomPropertyJSON

    /** A block's data, at the [url] (absolute or relative to the endpoint) its property names. */
    @GET
    suspend fun getAtomData(@Url url: String): AtomDataJSON

    /** A block's data as sent, with the member's [cookie]. */
    @GET
    suspend fun getAtomRawData(@Url url: String, @Header("Cookie") cookie: String?): ResponseBody

    /** A point card at the full [url], sent with the member's [cookie] for it (none when null). */
    @GET
    suspend fun getPointCard(@Url url: String, @Header("Cookie") cookie: String?): YLPointCardJSON

    /** A scroll menu at the full [url]. */
    @GET
    suspend fun getScrollMenu(@Url url: String): YLScrollMenuJSON

    /** Checks in at the full check-in [url] from ([latitude], [longitude]). */
    @FormUrlEncoded
    @POST
    suspend fun checkin(@Url url: String, @Field("latitude") latitude: Double, @Field("longitude") longitude: Double): YLCheckinJSON

    /** A book's SKU feed, at the full [url] the app was given. */
    @GET
    suspend fun getBookSkuJSON(@Url url: String): YLBookSkuJSON

    /** A coupon's detail, at the full [url] the app was given. */
    @GET
    suspend fun getCouponDetail(@Url url: String): YLCouponDetailJSON

    /** Uses the coupon [id] once: 2xx on its first use, 409 when it was used already. */
    @FormUrlEncoded
    @POST("api/coupon/use")
    suspend fun useCoupon(@Field("id") id: String): Response<ResponseBody>

    /** Adds [id] to the member's favourites. */
    @PUT("api/favorite/{id}")
    suspend fun putFavorite(@Path("id") id: String): Response<ResponseBody>

    /** Takes [id] out of the member's favourites. */
    @DELETE("api/favorite/{id}")
    suspend fun deleteFavorite(@Path("id") id: String): Response<ResponseBody>

    /** A book's pages, at the full [url] the app was given. */
    @GET
    suspend fun getBookPages(@Url url: String): YLBookPagesJSON

    /** A page image of a book. */
    @Streaming
    @GET
    suspend fun getPageImage(@Url url: String): ResponseBody

    /** The layout of form [id] (pages, components, appearance). */
    @GET("api/form2/{id}")
    suspend fun getForm2Layout(@Path("id") id: String): JsonObject

    /** Sends the values entered in form [id], each input's id to its values. */
    @POST("api/form2/{id}")
    suspend fun sendForm2InputValues(@Path("id") id: String, @Body values: @JvmSuppressWildcards Map<String, List<String>>): Response<ResponseBody>

    /** A shop list or a shop's detail, at the full [url] the app was given. */
    @GET
    suspend fun getShop(@Url url: String): li.yapp.sdk.features.shop.data.api.YLShopJSON
}
