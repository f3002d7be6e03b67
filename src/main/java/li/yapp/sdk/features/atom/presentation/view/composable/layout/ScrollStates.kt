package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.ScrollState

/** A carousel's scroll: whether it (or what holds it) scrolls, and the part of it in view. */
data class CarouselScrollState(
    override val isScrollInProgress: Boolean,
    override val containerBoundsInWindow: Rect,
) : ScrollState

/** A horizontal scroll's scroll: whether it (or what holds it) scrolls, and the part in view. */
data class HorizontalScrollState(
    override val isScrollInProgress: Boolean,
    override val containerBoundsInWindow: Rect,
) : ScrollState
