/*
 * Holds back the first frame of the form list until its top padding has been set from the
 * fragment's calculation, then keeps that padding current as item heights change. As a pre-draw
 * listener it acts only on the first frame that has children, unregisters itself and sets
 * positionAdjusted, so every later call just lets drawing continue.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ComponentPositionAdjuster(
    private val recyclerView: RecyclerView,
    private val fragment: Form2InputPageFragment
) : ViewTreeObserver.OnPreDrawListener {

    var positionAdjusted = false

    override fun onPreDraw(): Boolean =
        if (recyclerView.childCount > 0 && !positionAdjusted) {
            recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
            positionAdjusted = true
            // Whether any item accepts input is decided once here and reused by the height-change
            // callback below.
            val hasInput = fragment.inputComponentItems.any { !it.readonly }
            val paddingTop = fragment.calculatePaddingTop(recyclerView, hasInput)
            if (paddingTop > 0) {
                // Recalculate the top padding whenever the height of an item changes
                (recyclerView.adapter as Form2InputPageFragment.Adapter).onBoundsChanged = { _, bounds, oldBounds ->
                    if (bounds.height() != oldBounds.height()) {
                        val newPaddingTop = fragment.calculatePaddingTop(recyclerView, hasInput)
                        // Negative results are clamped, so the top padding never drops below zero.
                        val newFirstItemTop = maxOf(newPaddingTop, 0)
                        recyclerView.setPadding(
                            recyclerView.paddingLeft,
                            newFirstItemTop,
                            recyclerView.paddingRight,
                            recyclerView.paddingBottom
                        )
                    }
                }
            }
            if (paddingTop != recyclerView.paddingTop) {
                val firstItemTop = maxOf(paddingTop, 0)
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    firstItemTop,
                    recyclerView.paddingRight,
                    recyclerView.paddingBottom
                )
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                // Returning false cancels this frame, so the list is next drawn with the new
                // padding and scrolled back to the first item.
                false
            } else {
                true
            }
        } else {
            true
        }
}
