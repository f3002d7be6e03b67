package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class LoadingIndicatorSize(val size: Dp) {
    object FullScreen : LoadingIndicatorSize(48.dp)

    /** An indicator of the given size. */
    class Custom(size: Dp) : LoadingIndicatorSize(size)
}
