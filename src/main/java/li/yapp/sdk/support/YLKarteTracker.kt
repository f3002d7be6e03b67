package li.yapp.sdk.support

import android.app.Application
import android.content.Context
import io.karte.android.KarteApp
import io.karte.android.tracking.Tracker
import li.yapp.sdk.R

/** KARTE: events and screen views, sent through its SDK. */
object YLKarteTracker {

    /** Starts the SDK with the app key of R.string.karte_app_key; an empty key leaves it off. */
    fun setup(application: Application) {
        val appKey = application.getString(R.string.karte_app_key)
        if (appKey.isNotEmpty()) KarteApp.setup(application, appKey)
    }

    /** KARTE holds nothing the app must release. */
    fun dispose() {}

    /** The event [tag] with [itemHashMap] as its values. */
    fun track(context: Context, tag: String, itemHashMap: Map<String, Any>) {
        Tracker.track(tag, itemHashMap)
    }

    /** A view of the screen [screenKey]; its "title" entry is the view's title. */
    fun view(context: Context, screenKey: String, params: Map<String, Any?>) {
        Tracker.view(screenKey, params["title"] as? String, params)
    }
}
