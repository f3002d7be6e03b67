package form2.listeners

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment

/**
 * When the last item is visible, sets its top padding so that it reaches the bottom of the list.
 */
class RecyclerPaddingPreDrawListener(
    val binding: FragmentForm2ListBinding,
    val fragment: Form2ListFragment
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        var drawNow = true

        val recyclerView = binding.recyclerView
        val lastPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val itemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount

        // Padding is adjusted only while the last adapter item is on screen; an empty list has none.
        if (itemCount > 0 && lastPosition == itemCount - 1) {
            val view = recyclerView.getChildAt(recyclerView.childCount - 1)!!

            val defaultPadding = view.paddingTop
            val heightWithoutPadding = view.bottom - defaultPadding

            // For example, a height of 1000 and a child bottom of 700 with padding 100 gives 1000
            // - 600 = 400.
            var newPadding = recyclerView.height - heightWithoutPadding
            // A child taller than the list gets zero padding, never a negative one.
            if (newPadding < 0) {
                newPadding = 0
            }

            if (newPadding != defaultPadding) {
                view.setPadding(
                    view.paddingLeft,
                    newPadding,
                    view.paddingRight,
                    view.paddingBottom
                )
                // This frame is skipped so the new padding is laid out first. Once it matches,
                // drawing goes ahead.
                drawNow = false
            }
        }

        // This runs on every pre-draw, whether or not padding changed.
        fragment.onRecyclerViewPreDraw()

        return drawNow
    }
}
