package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The theme the app's composables are drawn in. */
@Composable
fun YappliTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
