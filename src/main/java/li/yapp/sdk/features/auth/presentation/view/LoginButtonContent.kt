/*
 * Draws the full-width large login button, whose text and background colours come from two view
 * model LiveData collected as Compose state; clicks go to onLoginClick.
 */
package li.yapp.sdk.features.auth.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.presentation.view.composable.LargeTextButton
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

@Composable
internal fun LoginButtonContent(
    text: String,
    viewModel: YLAuthViewModel,
) {
    // Both states are null until their LiveData emits, and a null colour is passed on as null; an
    // ARGB int such as Color.TRANSPARENT (0) becomes Color(0), fully transparent.
    val textColor by viewModel.loginButtonTextColor.asFlow().collectAsState(null)
    val backgroundColor by viewModel.loginButtonColor.asFlow().collectAsState(null)

    LargeTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        textColor = textColor?.let { Color(it) },
        onClick = viewModel::onLoginClick,
        backgroundColor = backgroundColor?.let { Color(it) },
    )
}
