/*
 * Supplies the current scroll state to composables; the default state never reports scrolling and
 * gives a zero rectangle for its container bounds.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect

val LocalScrollState: ProvidableCompositionLocal<ScrollState> = compositionLocalOf {
    object : ScrollState {
        private val containerBounds = Rect.Zero

        override val isScrollInProgress: Boolean
            get() = false
        override val containerBoundsInWindow: Rect
            get() = containerBounds
    }
}
