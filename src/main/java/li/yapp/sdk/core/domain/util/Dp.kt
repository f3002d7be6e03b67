/*
 * Keeps lengths in dp through arithmetic and comparison, and turns them into device pixels, or
 * back, only through the display density of a given Resources.
 */
package li.yapp.sdk.core.domain.util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * A length in density-independent pixels, kept apart from the device's pixels.
 */
data class Dp(val value: Float) : Comparable<Dp> {
    /**
     * Multiplies by the density and rounds to the nearest pixel: 10.5 dp at density 1.5 is 15.75,
     * so 16 px.
     */
    fun toPixel(resources: Resources): Int = (value * resources.displayMetrics.density).roundToInt()

    /** The same length as Compose's unit. */
    val composeDp: androidx.compose.ui.unit.Dp get() = androidx.compose.ui.unit.Dp(value)

    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(n: Int) = Dp(value * n)
    operator fun div(n: Int) = Dp(value / n)
    override fun compareTo(other: Dp) = value.compareTo(other.value)

    companion object {
        // Not rounded: 21 px at density 2.0 gives 10.5 dp, which toPixel turns back into 21.
        fun fromPixel(resources: Resources, px: Int): Dp = Dp(px / resources.displayMetrics.density)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
