package li.yapp.sdk.core.domain.util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * A length in density-independent pixels, kept apart from the device's pixels.
 */
data class Dp(val value: Float) {
    fun toPixel(resources: Resources): Int = (value * resources.displayMetrics.density).roundToInt()

    companion object {
        fun fromPixel(resources: Resources, px: Int): Dp = Dp(px / resources.displayMetrics.density)
    }
}
