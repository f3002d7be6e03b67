/*
 * Wraps content in MaterialTheme. When the context's application is a BaseApplication, it also
 * provides that application's design settings through LocalApplicationDesignSettings.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

/**
 * The theme the app's composables are drawn in; inside the app it provides the application's
 * current design settings.
 */
@Composable
fun YappliTheme(content: @Composable () -> Unit) {
    val application = LocalContext.current.applicationContext as? BaseApplication
    // Without a BaseApplication no settings are provided, so reading
    // LocalApplicationDesignSettings inside this content throws.
    if (application == null) {
        MaterialTheme(content = content)
    } else {
        // collectAsState recomposes the content each time the repository's settings change.
        val settings = application.applicationDesignSettingsRepository.getApplicationDesignSettings().collectAsState()
        CompositionLocalProvider(LocalApplicationDesignSettings provides settings.value) {
            MaterialTheme(content = content)
        }
    }
}
