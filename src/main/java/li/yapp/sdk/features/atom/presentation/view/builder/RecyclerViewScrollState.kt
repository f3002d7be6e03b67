/*
 * Adapts a RecyclerView to the ScrollState interface, so Compose code can ask where the list sits
 * in the window and whether it is moving.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.ui.geometry.Rect
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.features.atom.presentation.view.composable.util.ScrollState

class RecyclerViewScrollState(private val recyclerView: RecyclerView, val index: Int): ScrollState {
    override val containerBoundsInWindow: Rect
        get() =  run {
            val location = IntArray(2)
            recyclerView.getLocationInWindow(location)
            // Window position plus pixel size. For example, a list at (0, 200) that is 1080 by
            // 1600 gives the rect (0, 200, 1080, 1800).
            return@run Rect(location[0].toFloat(), location[1].toFloat(), location[0].toFloat() + recyclerView.width, location[1].toFloat() + recyclerView.height)
        }
    override val isScrollInProgress: Boolean
        get() = recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
}
