package li.yapp.sdk.misc

import android.app.Activity
import li.yapp.sdk.R

/**
 * Hooks of one owner's sale mode (R.bool.pola_sale), which this build leaves off.
 */
object YLPolaSale {
    fun isPolaSale(activity: Activity): Boolean = activity.resources.getBoolean(R.bool.pola_sale)

    fun onAppBackground(activity: Activity) {}
}
