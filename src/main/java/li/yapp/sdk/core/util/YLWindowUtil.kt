package li.yapp.sdk.core.util

import android.content.Context
import android.graphics.Point

object YLWindowUtil {
    /** The size in pixels of the display the app's windows fill: x is the width, y the height. */
    fun getWindowDisplay(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
