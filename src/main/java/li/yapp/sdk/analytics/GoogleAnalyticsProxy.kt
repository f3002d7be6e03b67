package li.yapp.sdk.analytics

import android.content.Context
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.constants.AnalyticsScreen

/**
 * Google Analytics (Universal Analytics) through the application's tracker. Without a tracker
 * (no application yet, or no tracking id) nothing is sent.
 */
object GoogleAnalyticsProxy {

    private val tracker: Tracker?
        get() = BaseApplication.application?.getTracker()

    /** An event hit on [screen]; a null label or value is left out of the hit. */
    fun sendEvent(
        context: Context,
        screen: AnalyticsScreen,
        category: String,
        action: String,
        label: String?,
        value: Long?,
    ) {
        val tracker = tracker ?: return
        val builder = HitBuilders.EventBuilder().setCategory(category).setAction(action)
        if (label != null) builder.setLabel(label)
        if (value != null) builder.setValue(value)
        tracker.setScreenName(screen.key)
        tracker.send(builder.build())
    }

    /** A screen-view hit named [screenTitle]. */
    fun sendGAScreenTracking(screen: AnalyticsScreen, screenTitle: String) {
        val tracker = tracker ?: return
        tracker.setScreenName(screenTitle)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }
}
