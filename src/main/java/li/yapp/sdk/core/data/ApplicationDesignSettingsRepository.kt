package li.yapp.sdk.core.data

import android.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType

/**
 * Holds the design settings made from the tab bar's appearance map; a new map replaces them.
 */
class ApplicationDesignSettingsRepository {
    private val settings = MutableStateFlow(from(emptyMap()))

    fun getApplicationDesignSettings(): StateFlow<ApplicationDesignSettings> = settings.asStateFlow()

    fun setApplicationDesignSettings(appearance: Map<String, String>) {
        settings.value = from(appearance)
    }

    companion object {
        private fun color(appearance: Map<String, String>, key: String, default: Int): Int =
            appearance[key]?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

        /**
         * Keys of the appearance map: "statusbar-background-color", "statusbar-style" ("light" gives
         * dark icons) and "tableviewcell-text-color" for list titles.
         */
        fun from(appearance: Map<String, String>) = ApplicationDesignSettings(
            statusBar = ApplicationDesignSettings.StatusBar(
                backgroundColor = color(appearance, "statusbar-background-color", Color.BLACK),
                style = if (appearance["statusbar-style"] == "light") StatusBarStyleType.LIGHT else StatusBarStyleType.DARK,
            ),
            list = ApplicationDesignSettings.ListDesign(titleColor = color(appearance, "tableviewcell-text-color", Color.BLACK)),
        )
    }
}
