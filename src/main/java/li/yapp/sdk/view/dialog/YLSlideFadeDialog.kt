/*
 * A dialog whose animationDismiss fades its window to transparent over a duration taken from a
 * resource, and dismisses it only when the fade ends.
 */
package li.yapp.sdk.view.dialog

import android.app.Dialog
import android.content.Context
import li.yapp.sdk.R

/** A dialog that fades out before it closes. */
open class YLSlideFadeDialog(context: Context) : Dialog(context) {
    fun animationDismiss() {
        // Without a window there is nothing to animate, so the dialog dismisses at once.
        val view = window?.decorView ?: return dismiss()
        view.animate().alpha(0f)
            .setDuration(context.resources.getInteger(R.integer.slide_fade_dialog_fade_duration).toLong())
            .withEndAction { dismiss() }
    }
}
