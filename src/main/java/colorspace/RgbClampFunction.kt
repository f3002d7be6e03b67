package colorspace

import androidx.compose.ui.graphics.colorspace.Rgb

/**
 * Applies one of the functions of [Rgb], clamping its output (mode 0) or its input (other modes)
 * to the range held by the [Rgb].
 */
class RgbClampFunction(val rgb: Rgb, val mode: Int) : (Double) -> Double {
    /**
     * Mode 0 clamps the result of oetf; any other mode clamps the argument before eotf.
     */
    override fun invoke(v: Double): Double {
        return when (mode) {
            0 -> rgb.oetf.invoke(v).coerceIn(rgb.getMinValue(0).toDouble(), rgb.getMaxValue(0).toDouble())
            else -> rgb.eotf.invoke(v.coerceIn(rgb.getMinValue(0).toDouble(), rgb.getMaxValue(0).toDouble()))
        }
    }
}
