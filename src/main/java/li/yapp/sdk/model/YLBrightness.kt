package li.yapp.sdk.model

import android.app.Activity
import android.view.WindowManager

/**
 * Screen brightness of one activity's window (a code or coupon shown at full brightness).
 */
object YLBrightness {
    /** Full brightness while the window is shown. */
    const val BRIGHTNESS_HIGH = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL

    /** The user's own brightness again. */
    const val BRIGHTNESS_RESET = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE

    /** Sets [activity]'s window to [level], one of the values above. */
    fun switchBrightness(activity: Activity, level: Float) {
        val window = activity.window
        val params = window.attributes
        params.screenBrightness = level
        window.attributes = params
    }
}
