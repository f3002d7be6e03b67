package li.yapp.sdk.core.presentation.view.util.binding

import android.view.View
import android.view.ViewGroup

/**
 * Sets the margins in pixels. A view whose layoutParams hold no margins is left as it is.
 */
fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
