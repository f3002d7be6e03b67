package colorspace

import androidx.compose.ui.graphics.colorspace.TransferParameters
import kotlin.math.pow

/**
 * Transfer functions computed from [TransferParameters]; [mode] selects one of four formulas.
 */
class TransferParamsFunction(
    val parameters: TransferParameters,
    val mode: Int
) : (Double) -> Double {
    override fun invoke(v: Double): Double {
        return when (mode) {
            // Modes 0 and 1 raise to 1/gamma; modes 2 and 3 raise to gamma. Only modes 1 and 3 use e
            // and f.
            0 -> if (v >= parameters.d * parameters.c) (v.pow(1.0 / parameters.gamma) - parameters.b) / parameters.a else v / parameters.c
            1 -> if (v >= parameters.d * parameters.c) (v.minus(parameters.e).pow(1.0 / parameters.gamma) - parameters.b) / parameters.a else (v - parameters.f) / parameters.c
            // In modes 2 and 3 the threshold is d alone. In modes 0 and 1 it is d times c.
            2 -> if (v >= parameters.d) (parameters.a * v + parameters.b).pow(parameters.gamma) else v * parameters.c
            else -> if (v >= parameters.d) (parameters.a * v + parameters.b).pow(parameters.gamma) + parameters.e else v * parameters.c + parameters.f
        }
    }
}
