/*
 * Scrolls the form list to a target item at half the default speed, aligning the item to the top,
 * and calls onArrived 100 ms after the scroll stops.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ComponentSmoothScroller(
    private val fragment: Form2InputPageFragment,
    private val onArrived: () -> Unit,
    context: Context
) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        super.calculateSpeedPerPixel(displayMetrics) * 2

    override fun getVerticalSnapPreference() = SNAP_TO_START

    override fun onStop() {
        super.onStop()

        // If pageView is null, onArrived is never called.
        fragment.pageView?.postDelayed({ onArrived() }, 100)
    }
}
