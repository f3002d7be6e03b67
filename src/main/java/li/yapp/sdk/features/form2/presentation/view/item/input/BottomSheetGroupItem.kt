/*
 * One group's page of the bottom sheet. bind puts the shared adapter into the item's own vertical
 * RecyclerView, painted with the appearance's background colour. After layout, needExpandable
 * reports whether the content is taller than the list.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance

/**
 * One group's page of the bottom sheet: the group's items in a list. [needExpandable] tells, once
 * laid out, whether the list is longer than the collapsed sheet shows.
 */
class BottomSheetGroupItem(
    private val adapter: GroupAdapter<*>,
    private val appearance: BottomSheetAppearance,
    private val itemAnimator: RecyclerView.ItemAnimator?,
) : Item<GroupieViewHolder>() {
    private val _needExpandable = MutableLiveData<Boolean>()
    val needExpandable: LiveData<Boolean> = _needExpandable

    override fun getLayout() = R.layout.item_form2_bottom_sheet_group

    override fun createViewHolder(itemView: View) = GroupieViewHolder(itemView)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The layout's root view must be a RecyclerView, or the cast throws.
        val list = viewHolder.itemView as RecyclerView
        list.setBackgroundColor(appearance.backgroundColor)
        list.layoutManager = LinearLayoutManager(list.context)
        list.itemAnimator = itemAnimator
        list.adapter = adapter
        // post waits until the list has a height. A scroll range of 900 in a list 600 high gives
        // true; a range equal to the height gives false.
        list.post { _needExpandable.value = list.computeVerticalScrollRange() > list.height }
    }
}
