package colorspace

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters
import kotlin.math.pow

/**
 * Transfer functions computed from [TransferParameters]; [mode] selects one of four formulas.
 */
class TransferParamsFunction(
    val parameters: TransferParameters,
    val mode: Int
) : DoubleFunction {
    override fun invoke(v: Double): Double {
        return when (mode) {
            // Modes 0 and 1 raise to 1/a; modes 2 and 3 raise to a. Only modes 1 and 3 use f and
            // g.
            0 -> if (v >= parameters.e * parameters.d) (v.pow(1.0 / parameters.a) - parameters.c) / parameters.b else v / parameters.d
            1 -> if (v >= parameters.e * parameters.d) (v.minus(parameters.f).pow(1.0 / parameters.a) - parameters.c) / parameters.b else (v - parameters.g) / parameters.d
            // In modes 2 and 3 the threshold is e alone. In modes 0 and 1 it is e times d.
            2 -> if (v >= parameters.e) (parameters.b * v + parameters.c).pow(parameters.a) else v * parameters.d
            else -> if (v >= parameters.e) (parameters.b * v + parameters.c).pow(parameters.a) + parameters.f else v * parameters.d + parameters.g
        }
    }
}
