/*
 * Draws the full-width large send button with 16dp top padding, whose enabled state and two
 * colours follow view model LiveData collected as Compose state; clicks go to onSendClick.
 */
package li.yapp.sdk.features.auth.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.view.composable.LargeTextButton
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

@Composable
internal fun SendButtonContent(
    viewModel: YLAuthViewModel,
    text: String,
) {
    // Each state is null until its LiveData emits; a null enabled falls back to false, so the
    // button stays disabled before the first value, while null colours are passed on unconverted.
    val enabled by viewModel.sendEnabled.asFlow().collectAsState(null)
    val textColor by viewModel.sendButtonTextColor.asFlow().collectAsState(null)
    val backgroundColor by viewModel.sendButtonColor.asFlow().collectAsState(null)

    LargeTextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        text = text,
        textColor = textColor?.let { Color(it) },
        enabled = enabled ?: false,
        onClick = viewModel::onSendClick,
        backgroundColor = backgroundColor?.let { Color(it) },
    )
}
