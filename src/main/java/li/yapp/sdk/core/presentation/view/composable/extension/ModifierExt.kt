package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A "zabuton" (cushion): a touch area of at least 48dp around content, padded by [padding]. */
fun Modifier.zabuton(padding: Dp): Modifier = defaultMinSize(minWidth = 48.dp, minHeight = 48.dp).padding(padding)
