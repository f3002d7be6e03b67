package colorspace

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb

/**
 * Applies one of the functions of [Rgb], clamping its output (mode 0) or its input (other modes)
 * to the range held by the [Rgb].
 */
class RgbClampFunction(val rgb: Rgb, val mode: Int) : DoubleFunction {
    /**
     * Mode 0 clamps the result of k; any other mode clamps the argument before m.
     */
    override fun invoke(v: Double): Double {
        return when (mode) {
            0 -> rgb.k.invoke(v).coerceIn(rgb.e, rgb.f)
            else -> rgb.m.invoke(v.coerceIn(rgb.e, rgb.f))
        }
    }
}
