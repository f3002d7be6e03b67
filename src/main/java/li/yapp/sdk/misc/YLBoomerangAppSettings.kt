package li.yapp.sdk.misc

import android.content.Context

/**
 * Settings kept while this app is switched to another one by an activation code.
 */
object YLBoomerangAppSettings {
    private const val PREFERENCES = "boomerang_app_settings"

    fun removeSettings(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
