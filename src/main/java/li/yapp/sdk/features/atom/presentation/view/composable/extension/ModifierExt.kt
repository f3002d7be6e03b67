package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.RectDp

/** Padding of the four edges of [rectDp]. */
fun Modifier.padding(rectDp: RectDp): Modifier =
    padding(start = rectDp.left.composeDp, top = rectDp.top.composeDp, end = rectDp.right.composeDp, bottom = rectDp.bottom.composeDp)
