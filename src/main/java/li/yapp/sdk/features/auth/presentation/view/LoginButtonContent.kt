package li.yapp.sdk.features.auth.presentation.view

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.presentation.view.composable.LargeTextButton
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * Colours are null until each LiveData has a value, and null is passed through unchanged.
 */
@Composable
internal fun LoginButtonContent(
    text: String,
    viewModel: YLAuthViewModel,
) {
    val textColor by viewModel.loginButtonTextColor.observeAsState()
    val backgroundColor by viewModel.loginButtonColor.observeAsState()

    LargeTextButton(
        modifier = Modifier.g(),
        buttonText = text,
        textColor = textColor?.let { Color(it) },
        onClick = viewModel::onLoginClick,
        backgroundColor = backgroundColor?.let { Color(it) },
    )
}
