package li.yapp.sdk.core.data.datastore

import android.content.Context

/**
 * What the device keeps of the review prompt: how often the app came to the foreground, and when
 * the prompt was last shown.
 */
class ReviewDataStoreDataSource(context: Context) {
    private val preferences = context.getSharedPreferences("review", Context.MODE_PRIVATE)

    var launchCount: Int
        get() = preferences.getInt(KEY_LAUNCH_COUNT, 0)
        set(value) = preferences.edit().putInt(KEY_LAUNCH_COUNT, value).apply()

    /** Milliseconds since the epoch; 0 when never shown. */
    var lastShownAt: Long
        get() = preferences.getLong(KEY_LAST_SHOWN_AT, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_SHOWN_AT, value).apply()

    private companion object {
        const val KEY_LAUNCH_COUNT = "launch_count"
        const val KEY_LAST_SHOWN_AT = "last_shown_at"
    }
}
