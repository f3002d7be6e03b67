/*
 * Describes a scroll container: whether it is scrolling and its window bounds.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.ui.geometry.Rect

interface ScrollState {
    /** スクロールコンテナのWindow座標内での位置 */
    val containerBoundsInWindow: Rect

    val isScrollInProgress: Boolean
}
