/*
 * Records a section cell's measured height each time its layout changes while it is on screen in a
 * flexbox-managed RecyclerView, and feeds that height into the adapter's per-section row tables.
 * One listener is tied to one adapter, one cell container view and its view holder. On each layout
 * it finds the container's adapter position and checks it against the visible range. It then
 * updates the adapter's cellHeightCache, lineHeights and calculatedLineNumber maps, and may ask
 * the adapter to reapply a loaded section background bitmap. The holder's bound flag makes the
 * first visible layout always record, and later ones record only on a height change.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import li.yapp.sdk.core.presentation.util.DataLoadingState

class SectionLayoutChangeListener(
    private val adapter: SectionRecyclerViewBuilder.Adapter,
    private val cellContainer: SectionRecyclerViewBuilder.Adapter.CellContainer,
    private val viewHolder: SectionRecyclerViewBuilder.ViewHolder,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val recyclerView = adapter.recyclerView
        val flexboxLayoutManager = recyclerView.layoutManager as FlexboxLayoutManager
        val position = recyclerView.getChildAdapterPosition(cellContainer)

        val firstVisibleItemPosition = flexboxLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = flexboxLayoutManager.findLastVisibleItemPosition()

        // Cells outside the visible range are skipped entirely, and their bound flag is left
        // unchanged.
        if (position in firstVisibleItemPosition..lastVisibleItemPosition) {
            val cellHeight = bottom - top
            val oldCellHeight = oldBottom - oldTop
            // Before binding, the height is recorded even if unchanged; after it, only a real
            // change (e.g. 120 to 150) triggers an update.
            if (!viewHolder.bound || oldCellHeight != cellHeight) {
                val cell = adapter.currentList[position]
                val section = cell.section
                adapter.cellHeightCache[cell] = cellHeight
                // The row list is copied, edited and written back; a section with no list, or a
                // row whose slot is null, changes no table beyond cellHeightCache.
                adapter.lineHeights[cell.section]?.toMutableList()?.let { lineHeightList ->
                    if (lineHeightList[cell.rowIndex] != null) {
                        lineHeightList[cell.rowIndex] = cellHeight
                        adapter.lineHeights[section] = lineHeightList
                        // Lines up to the first one without a measured height are complete
                        adapter.calculatedLineNumber[section] =
                            lineHeightList.indexOfFirst { it == 0 }
                                .takeIf { index -> index != -1 } ?: section.lineCount
                        // With heights [80, 0, 0] the complete count is 1, so rowIndex 0 or 1
                        // reapplies the background and rowIndex 2 waits; when no slot is 0 the
                        // count is section.lineCount.
                        if (adapter.calculatedLineNumber[section]!! >= cell.rowIndex) {
                            (adapter.sectionBitmaps[section] as? DataLoadingState.Loaded)?.data?.let { sectionBackgroundBitmap ->
                                adapter.applySectionBackground(section, sectionBackgroundBitmap, cell.rowIndex)
                            }
                        }
                    }
                }
            }
            // Set after every visible layout, so later layouts with the same height do nothing.
            viewHolder.bound = true
        }
    }
}
