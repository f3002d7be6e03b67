package li.yapp.sdk.core.domain.util

import androidx.compose.ui.unit.TextUnit

/**
 * A text size in scale-independent pixels.
 */
data class Sp(val spValue: Float) {
    val composeSp: TextUnit get() = androidx.compose.ui.unit.TextUnit(spValue, androidx.compose.ui.unit.TextUnitType.Sp)
}

val Int.sp: Sp get() = Sp(toFloat())
