package li.yapp.sdk.support

import android.app.Application
import io.repro.android.Repro
import io.repro.android.tracking.ViewContentProperties
import li.yapp.sdk.R

/** Repro: events and content views, sent through its SDK. */
object YLRepro {

    /** Starts the SDK with the token of R.string.repro_token; an empty token leaves it off. */
    fun setup(application: Application) {
        val token = application.getString(R.string.repro_token)
        if (token.isNotEmpty()) Repro.setup(application, token)
    }

    /** Repro holds nothing the app must release. */
    fun dispose(application: Application) {}

    /** The event [key] with [params] as its properties. */
    fun track(key: String, params: Map<String, Any>) {
        Repro.track(key, params)
    }

    /** A view of the content [screenKey] named [title], in [contentCategory], with [params] as extras. */
    fun trackViewContent(screenKey: String, title: String?, contentCategory: String?, params: Map<String, Any?>?) {
        val properties = ViewContentProperties()
        if (title != null) properties.setContentName(title)
        if (contentCategory != null) properties.setContentCategory(contentCategory)
        if (params != null) properties.setExtras(params)
        Repro.trackViewContent(screenKey, properties)
    }
}
