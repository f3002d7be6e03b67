package li.yapp.sdk.core.rx

import com.google.gson.Gson
import io.reactivex.functions.Function
import okhttp3.Response

/**
 * Reads a response's JSON body as a [clazz]. A failed response is an error.
 */
class Gsonizer<T>(private val clazz: Class<T>) : Function<Response, T> {
    override fun apply(response: Response): T = response.use {
        if (!it.isSuccessful) throw IllegalStateException("HTTP ${it.code} for ${it.request.url}")
        Gson().fromJson(it.body!!.charStream(), clazz)
    }
}
