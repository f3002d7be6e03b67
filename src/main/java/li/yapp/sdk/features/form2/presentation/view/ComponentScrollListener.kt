/*
 * Detects a downward scroll of the form list each time its scroll state changes, and tells every
 * visible component item about it. It compares the first visible position and the first child's
 * top with values kept on the fragment, and the list's screen Y with the value kept here. It then
 * stores the new values for the next call.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ComponentScrollListener(
    private val view: RecyclerView,
    private val fragment: Form2InputPageFragment
) : RecyclerView.OnScrollListener() {

    var lastScreenY = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = view.layoutManager as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val viewTop = view.getChildAt(0).top
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val screenY = location[1]
        // && binds tighter than ||. For example, a last position of 2 at top -10 and a current
        // position of 2 at top -40 counts as a downward scroll.
        if (screenY < lastScreenY
            || viewTop < fragment.lastFirstItemTop
            && firstVisibleItemPosition == fragment.lastFirstVisibleItemPosition
            || firstVisibleItemPosition > fragment.lastFirstVisibleItemPosition
        ) {
            for (child in view.children) {
                val adapterPosition = view.getChildAdapterPosition(child)
                fragment.componentItems[adapterPosition].onVisibleWhenListScrollDown()
            }
        }
        lastScreenY = screenY
        fragment.lastFirstVisibleItemPosition = firstVisibleItemPosition
        fragment.lastFirstItemTop = viewTop
    }
}
