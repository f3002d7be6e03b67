/*
 * Carries the application's design settings down a composition, and reading it with no provider
 * fails.
 */
package li.yapp.sdk.core.presentation.view.composable.local

import androidx.compose.runtime.staticCompositionLocalOf
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

val LocalApplicationDesignSettings = staticCompositionLocalOf<ApplicationDesignSettings> {
    error("No ApplicationDesignSettings provided")
}
