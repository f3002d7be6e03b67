package li.yapp.sdk.support

import android.app.Application

/**
 * Hooks for the Omni7 shop module, which this build does not include: they do nothing.
 */
object YLOmni7 {
    fun setup(application: Application) {}

    fun dispose() {}
}
