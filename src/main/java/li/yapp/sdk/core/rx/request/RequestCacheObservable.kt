package li.yapp.sdk.core.rx.request

import io.reactivex.Observable
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs a request through the client, whose cache keeps what it fetched: when the network fails,
 * the cached response is given instead.
 */
class RequestCacheObservable(private val client: OkHttpClient) {
    fun create(builder: Request.Builder): Observable<Response> = Observable.fromCallable {
        val request = builder.build()
        try {
            client.newCall(request).execute()
        } catch (e: IOException) {
            val cached = client.newCall(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()).execute()
            if (cached.code == 504) {
                cached.close()
                throw e
            }
            cached
        }
    }
}
