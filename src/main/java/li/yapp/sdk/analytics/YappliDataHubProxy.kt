package li.yapp.sdk.analytics

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.model.database.YLAnalyticsLog
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * The in-house data hub: every event and screen view is kept in the Orma database as the JSON it
 * is uploaded as, and [YappliAnalyticsWorker] uploads what is kept. Keeps the screen last tracked
 * ([prevScreenName], [prevScreenNameId]), which events are stamped with.
 */
class YappliDataHubProxy(
    private val context: Context,
    private val gson: Gson,
    private val database: OrmaDatabase,
) {
    /** The name of the screen last tracked; null before the first or after [clearPrevScreenData]. */
    @Volatile
    var prevScreenName: String? = null
        private set

    /** The id of the screen last tracked. */
    @Volatile
    var prevScreenNameId: String? = null
        private set

    /** Forgets the screen last tracked, so later events carry no screen. */
    fun clearPrevScreenData() {
        synchronized(this) {
            prevScreenName = null
            prevScreenNameId = null
        }
    }

    /** Keeps [event] as it is given (its screen too) and schedules the upload. */
    fun sendEvent(event: YLAnalyticsEvent) {
        store(
            Entry(
                type = TYPE_EVENT,
                category = event.category,
                action = event.action,
                label = event.label,
                value = event.value,
                screenName = event.screenName,
                screenNameId = event.screenNameID,
                detailDate = event.detailDate?.let { YLISO8601Date.getDateString(it) },
            )
        )
    }

    /** Keeps an event on the screen last tracked. */
    fun sendEventTracking(category: String, action: String, label: String?, value: Long?) {
        sendEvent(YLAnalyticsEvent().also {
            it.category = category
            it.action = action
            it.label = label
            it.value = value
            synchronized(this) {
                it.screenName = prevScreenName
                it.screenNameID = prevScreenNameId
            }
        })
    }

    /**
     * Keeps a view of the screen [event] names, with the screen it was reached from, and makes it
     * the screen later events are stamped with.
     */
    fun addScreenTrackingEvent(event: YLAnalyticsEvent) {
        val entry = synchronized(this) {
            Entry(
                type = TYPE_SCREEN_VIEW,
                screenName = event.screenName,
                screenNameId = event.screenNameID,
                sourceScreenName = prevScreenName,
                sourceScreenNameId = prevScreenNameId,
            ).also {
                prevScreenName = event.screenName
                prevScreenNameId = event.screenNameID
            }
        }
        store(entry)
    }

    /** Keeps a view of the screen [screenName] with id [screenNameId]. */
    fun sendScreenTracking(screenNameId: String, screenName: String) {
        addScreenTrackingEvent(YLAnalyticsEvent().also {
            it.screenName = screenName
            it.screenNameID = screenNameId
        })
    }

    private fun store(entry: Entry) {
        database.relationOfYLAnalyticsLog().inserter().execute(YLAnalyticsLog(gson.toJson(entry)))
        YappliAnalyticsWorker.enqueue(context)
    }

    /** One uploaded entry. */
    private class Entry(
        @SerializedName("type") val type: String,
        @SerializedName("category") val category: String? = null,
        @SerializedName("action") val action: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("value") val value: Long? = null,
        @SerializedName("screen_name") val screenName: String?,
        @SerializedName("screen_name_id") val screenNameId: String?,
        @SerializedName("source_screen_name") val sourceScreenName: String? = null,
        @SerializedName("source_screen_name_id") val sourceScreenNameId: String? = null,
        @SerializedName("detail_date") val detailDate: String? = null,
        @SerializedName("created_at") val createdAt: String = YLISO8601Date.getDateString(Date()),
    )

    private companion object {
        const val TYPE_EVENT = "event"
        const val TYPE_SCREEN_VIEW = "screen_view"
    }
}
