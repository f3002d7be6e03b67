package li.yapp.sdk.support

import android.app.Application

/**
 * Hook for the Rakuten point card module, which this build does not include: it does nothing.
 */
object YLRakutenPointCard {
    fun initialize(application: Application) {}
}
