/*
 * Turns the bottom sheet's expand transition on or off as touches arrive, based on the current
 * pager page and the sheet's state. A move enables it, and a lift or cancel disables it again if
 * the sheet sits at progress zero.
 */
package form2.listeners

import android.view.MotionEvent
import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem

class BottomSheetTouchListener(
    val binding: FragmentForm2InputPagerBinding,
    val fragment: Form2InputPagerFragment
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A null needExpandable value counts as not expandable.
        val needExpandable = ((fragment.bottomSheetAdapter
            .getItem(binding.bottomSheetPager.currentItem)) as BottomSheetGroupItem).needExpandable.value == true

        val isExpanded =
            binding.bottomSheet.currentState == R.id.bottom_sheet_expanded
        val transition = binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!needExpandable && !isExpanded) {
                    return false
                }
                transition.setEnabled(true)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (binding.bottomSheet.progress == 0.0f) {
                    transition.setEnabled(false)
                }
            }
        }
        // Always false, so the view still handles the event itself.
        return false
    }
}
