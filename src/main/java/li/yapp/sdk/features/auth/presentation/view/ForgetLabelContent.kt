package li.yapp.sdk.features.auth.presentation.view

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * Fixed colour and weight. No state is observed, so the label is always clickable.
 */
@Composable
internal fun ForgetLabelContent(
    text: String,
    viewModel: YLAuthViewModel,
) {
    SmallTextButton(
        modifier = Modifier
            .g()
            .e(top = 16.dp),
        buttonText = text,
        textColor = Color.e,
        onClick = viewModel::onForgetClick,
        fontWeight = FontWeight.f_3,
    )
}
