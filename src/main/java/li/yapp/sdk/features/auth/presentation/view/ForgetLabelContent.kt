/*
 * Draws a full-width, white, normal-weight small text button with 16dp top padding, and hands its
 * clicks to the view model's onForgetClick.
 */
package li.yapp.sdk.features.auth.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

@Composable
internal fun ForgetLabelContent(
    text: String,
    viewModel: YLAuthViewModel,
) {
    // The label text arrives already resolved, so this composable reads no resources; the view
    // model serves only as the click target.
    SmallTextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        text = text,
        textColor = Color.White,
        onClick = viewModel::onForgetClick,
        textWeight = FontWeight.Normal,
    )
}
