package li.yapp.sdk.core.util

import com.google.gson.Gson

/**
 * The app's one Gson.
 */
object YLGsonUtil {
    private val gson = Gson()

    fun gson(): Gson = gson
}
