/*
 * Builds a BiasAlignment from a horizontal and a vertical alignment, each mapped to a bias of -1,
 * 0 or 1.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/** The two-dimensional alignment made of this horizontal one and [vertical]. */
fun Alignment.Horizontal.combineWith(vertical: Alignment.Vertical): Alignment {
    // Any other value, such as CenterHorizontally, maps to 0.
    val horizontalBias = when (this) {
        Alignment.Start -> -1f
        Alignment.End -> 1f
        else -> 0f
    }
    val verticalBias = when (vertical) {
        Alignment.Top -> -1f
        Alignment.Bottom -> 1f
        else -> 0f
    }
    // End with Top, for example, gives BiasAlignment(1f, -1f).
    return BiasAlignment(horizontalBias, verticalBias)
}
