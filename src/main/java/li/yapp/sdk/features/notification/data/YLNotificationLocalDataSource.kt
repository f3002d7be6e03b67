/*
 * Keeps notification data in one private preferences file, with the member id appended to every
 * key so each member has their own read-id set and posted list. The posted list is stored as one
 * JSON array, newest first. All reads and writes run on the given I/O dispatcher.
 */
package li.yapp.sdk.features.notification.data

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

/**
 * What the device keeps of the notifications, for the member signed in (or for no member): the
 * ones posted on the device and the ids of those read.
 */
class YLNotificationLocalDataSource(
    application: Application,
    private val defaultManager: YLDefaultManager,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * The member id is read on every call, so a member change switches data at once; e.g. read_ids
     * for member 42 is read_ids_42.
     */
    private fun key(name: String) = name + "_" + defaultManager.externalMemberId.orEmpty()

    suspend fun getReadIds(): Set<String> = withContext(ioDispatcher) {
        preferences.getStringSet(key(KEY_READ_IDS), null).orEmpty()
    }

    suspend fun markRead(id: String) = withContext(ioDispatcher) {
        // Adding an id already present leaves the set unchanged; apply writes in the background.
        preferences.edit().putStringSet(key(KEY_READ_IDS), preferences.getStringSet(key(KEY_READ_IDS), null).orEmpty() + id).apply()
    }

    /** The notifications posted on the device, newest first. */
    suspend fun getPosted(): List<YLNotificationJSON.Entry> = withContext(ioDispatcher) {
        readPosted()
    }

    suspend fun addPosted(entry: YLNotificationJSON.Entry) = withContext(ioDispatcher) {
        // The new entry goes before the stored ones, and the whole array is rewritten.
        preferences.edit().putString(key(KEY_POSTED), gson.toJson(listOf(entry) + readPosted())).apply()
    }

    private fun readPosted(): List<YLNotificationJSON.Entry> =
        preferences.getString(key(KEY_POSTED), null)
            ?.let { gson.fromJson<List<YLNotificationJSON.Entry>>(it, object : TypeToken<List<YLNotificationJSON.Entry>>() {}.type) }
            .orEmpty()

    private companion object {
        const val PREFERENCES_NAME = "yl_notification"
        const val KEY_READ_IDS = "read_ids"
        const val KEY_POSTED = "posted"
    }
}
