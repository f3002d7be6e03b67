/*
 * A form selection input for a list built with the Groupie library. It shows the chosen options
 * inline and supplies a bottom sheet, with one GroupAdapter per item group, for picking options.
 * bind copies the stored selection into a local id set and renders both views. selectItem,
 * removeSelection and updateSelections change componentInfo.selectionIds and that set together,
 * redraw both views, and then pass the previous value to the view model. Requests to collapse the
 * sheet go through a channel that bind creates and unbind closes. unbind clears the adapters, the
 * selection and the error observer, so the inline view is only redrawn between bind and unbind.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.databinding.BindableItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetSectionHeaderBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentPlaceholderBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentSelectedBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

open class InputSelectComponentItem(
    private val componentInfo: SelectComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseInputComponentItem<ItemForm2SelectorComponentBinding>(componentInfo) {

    override val hasKeyboardInput: Boolean = false

    /**
     * One adapter for each entry of componentInfo.itemGroups, in the same order, because
     * rebuildSections finds a group by the adapter's index.
     */
    private val groupAdapters = mutableListOf<GroupAdapter<*>>()

    /**
     * Holds the same ids as componentInfo.selectionIds and decides which rows appear selected.
     * bind copies only ids that exist in some group, so a stored id that matches no item is not
     * shown.
     */
    private val selectedItemIds = mutableSetOf<String>()

    /**
     * Null before bind and after unbind. refreshSelectedItems returns early while it is null.
     */
    private var binding: ItemForm2SelectorComponentBinding? = null

    /**
     * Null outside bind/unbind, and every send uses ?. on it, so a collapse request made at that
     * time is dropped.
     */
    private var bottomSheetActionChannel: Channel<Form2ViewModel.BottomSheet.Action>? = null

    /** The sheet listing this input's groups, shown while it is focused. */
    override val bottomSheet: Form2ViewModel.BottomSheet?
        get() = Form2ViewModel.BottomSheet(groupAdapters.toList(), componentInfo.appearance.bottomSheet, componentInfo.multipleSelection, null, componentInfo.itemGroups.map { it.name }, bottomSheetActionChannel)

    /**
     * Called at the end of each refresh that has a binding, including with an empty set. Items
     * from virtual groups are never in the set.
     */
    var onSelectedItemsChangeListener: ((Set<SelectComponentInfo.Item>) -> Unit)? = null

    override fun onVisibleWhenListScrollDown() {
        requestFocus()
    }

    override fun getLayout(): Int = R.layout.item_form2_selector_component

    /**
     * The suppression covers the touch listener below, which passes events to onTouchEvent without
     * calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(viewBinding: ItemForm2SelectorComponentBinding) {
        val context = viewBinding.root.context
        binding = viewBinding
        viewBinding.readonly = componentInfo.readonly
        viewBinding.appearance = componentInfo.appearance
        if (componentInfo.readonly) {
            viewBinding.infoMessage.text = componentInfo.appearance.error.decorateErrorMessages(
                context,
                listOf(context.getString(R.string.form2_info_message_readonly))
            )
        }

        // Each group gets an adapter holding exactly one Section, which rebuildSections later
        // reads with getTopLevelGroup(0) and fills.
        componentInfo.itemGroups.forEach { itemGroup ->
            selectedItemIds.addAll(itemGroup.items.filter { componentInfo.selectionIds.contains(it.id) }.map { it.id })
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                add(Section())
            }
            groupAdapters.add(groupAdapter)
        }
        refreshSelectedItems()
        rebuildSections()
        // A fresh channel for each bind. The bottomSheet getter reads this field, so a sheet built
        // before this line carries a null channel.
        bottomSheetActionChannel = Channel()

        viewBinding.selectedItems.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.selectedTag = tag
            }
        }
        // While a finger is down, the parent may not intercept, so its scrolling cannot take over
        // gestures inside the selected-items view. Masking with ACTION_MASK removes the
        // pointer-index bits before the ACTION_UP check.
        viewBinding.selectedItems.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false);
                }
            }
            view.onTouchEvent(event)
        }

        val errorMessagesLiveData = viewModel.errorMessageForComponent(componentInfo)
        errorMessagesLiveData.observe(lifecycleOwner, Observer { errorMessages ->
            val errorMessage = componentInfo.appearance.error.decorateErrorMessages(context, errorMessages)
            viewBinding.errorMessage.text = errorMessage

            // An empty decorated message means there is no error, so the sheet stays as it is.
            if (errorMessage.isNotEmpty()) {
                // エラーがある場合にはbottom sheetを閉じる
                lifecycleOwner.lifecycleScope.launch { bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse()) }
            }
        })
        // The LiveData is stored on the root view so that unbind can find it and remove this
        // item's observers.
        viewBinding.root.setTag(R.id.form2ErrorMessagesLiveData, errorMessagesLiveData)
    }

    override fun unbind(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<ItemForm2SelectorComponentBinding>) {
        super.unbind(viewHolder)
        // Channelをcloseする
        bottomSheetActionChannel?.close()
        bottomSheetActionChannel = null
        groupAdapters.clear()
        selectedItemIds.clear()
        binding?.run {
            val errorMessagesLiveData = root.getTag(R.id.form2ErrorMessagesLiveData)
            (errorMessagesLiveData as? LiveData<*>)?.removeObservers(this@InputSelectComponentItem.lifecycleOwner)
            root.setTag(R.id.form2ErrorMessagesLiveData, null)
        }
        binding = null
    }

    /**
     * Adds one id when a sheet row is tapped. oldValue is taken before any clearing so the view
     * model sees the true previous selection. Example with single selection, maxCount 1 and [a]
     * selected, tapping b: the clear leaves size 0 < 1, so b is added and the sheet collapses.
     * Example with multiple selection, maxCount 2 and [a, b] selected, tapping c: size 2 >= 2, so
     * nothing changes and the sheet only collapses.
     */
    private fun selectItem(itemId: String) {
        val oldValue = componentInfo.selectionIds.toList()
        // 単一選択の場合は既存の選択を置き換える
        if (!componentInfo.multipleSelection && selectedItemIds.isNotEmpty()) {
            componentInfo.selectionIds.clear()
            selectedItemIds.clear()
        }

        if (componentInfo.selectionIds.size >= componentInfo.regulation.maxCount) {
            lifecycleOwner.lifecycleScope.launch { bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse()) }
        } else {
            componentInfo.selectionIds.add(itemId)
            selectedItemIds.add(itemId)

            refreshSelectedItems()
            rebuildSections()

            viewModel.onComponentValueChanged(componentInfo, oldValue)

            // With multiple selection the sheet stays open so more options can be picked.
            if (!componentInfo.multipleSelection) {
                lifecycleOwner.lifecycleScope.launch { bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse()) }
            }
        }
    }

    /**
     * Called by each selected item's remove button. An id that is not present still leads to a
     * redraw and a change notification.
     */
    fun removeSelection(itemId: String) {
        val oldValue = componentInfo.selectionIds.toList()
        componentInfo.selectionIds.remove(itemId)
        selectedItemIds.remove(itemId)

        refreshSelectedItems()
        rebuildSections()

        viewModel.onComponentValueChanged(componentInfo, oldValue)
    }

    /**
     * Replaces the whole selection with the given ids without checking them against the groups.
     * Ids that match no item stay in the set but are not drawn.
     */
    fun updateSelections(itemIds: List<String>) {
        val oldValue = componentInfo.selectionIds.toList()
        componentInfo.selectionIds.clear()
        selectedItemIds.clear()
        componentInfo.selectionIds.addAll(itemIds)
        selectedItemIds.addAll(itemIds)

        refreshSelectedItems()
        rebuildSections()

        viewModel.onComponentValueChanged(componentInfo, oldValue)
    }

    /**
     * Redraws the inline list from scratch. Example: group A has a1 and a2 selected and group B
     * has b1. That gives the pairs (A, a1), (null, a2) and (B, b1). a1 gets no top margin, a2 gets
     * the item margin and b1 gets the group margin. Only the first pair of each group shows its
     * group name, and the others get an empty string.
     */
    private fun refreshSelectedItems() {
        val binding = binding ?: return

        binding.selectedItems.removeAllViews()
        // Virtual groups still get sheet rows, but their selected items are left out of the inline
        // list and out of the listener's set.
        val nonVirtualGroup = componentInfo.itemGroups.filter { !it.virtual }

        val itemsWithGroup: MutableList<Pair<SelectComponentInfo.ItemGroup?, SelectComponentInfo.Item>> = mutableListOf()

        nonVirtualGroup.forEach { group ->
            itemsWithGroup.addAll(
                group
                    .items
                    .filter { selectedItemIds.contains(it.id) }
                    .mapIndexed { index, item ->
                        if (index == 0) {
                            // 1番目の要素のみグループ名を付与する
                            group to item
                        } else {
                            null to item
                        }
                    }
            )
        }


        itemsWithGroup
            .forEachIndexed { index: Int, pair: Pair<SelectComponentInfo.ItemGroup?, SelectComponentInfo.Item> ->
                val (group, item) = pair

                val itemBinding = ItemForm2SelectorComponentSelectedBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.selectedItems,
                    false
                )
                itemBinding.groupName = group?.name ?: ""
                itemBinding.text = item.name
                itemBinding.readonly = componentInfo.readonly
                itemBinding.appearance = componentInfo.appearance
                itemBinding.btnRemove.setOnClickListener { removeSelection(item.id) }
                val selectedItemRoot = itemBinding.root

                // 1番目の要素以外にオフセットを付与する
                if (index != 0) {
                    selectedItemRoot.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = selectedItemRoot.context.resources.getDimensionPixelSize(
                            if (group != null) {
                                R.dimen.form2_input_select_selected_group_margin
                            } else {
                                R.dimen.form2_input_select_selected_item_margin
                            }
                        )
                    }
                }

                // Tags each selected-item view with its item id.
                selectedItemRoot.tag = item.id
                binding.selectedItems.addView(selectedItemRoot)
            }

        // The placeholder appears only when nothing is selected and there is either placeholder
        // text or an icon URL.
        if (binding.selectedItems.childCount <= 0 && (componentInfo.placeholder.isNotEmpty() || componentInfo.appearance.placeHolderIconUrl != null)) {
            val placeHolderItemBinding = ItemForm2SelectorComponentPlaceholderBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.selectedItems,
                false
            )
            placeHolderItemBinding.componentInfo = componentInfo

            binding.selectedItems.addView(placeHolderItemBinding.root)
        }

        onSelectedItemsChangeListener?.invoke(itemsWithGroup.map { it.second }.toSet())
    }

    /**
     * Rebuilds every sheet section so the selection flags match selectedItemIds. Divider example
     * with groups [x, y] and [z]: for None, x has no divider and y and z do. For any other style,
     * x and z have none and y has one. Under the Section style, a header after the first group
     * draws its own divider.
     */
    private fun rebuildSections() {
        groupAdapters.forEachIndexed { index, adapter ->
            val group = componentInfo.itemGroups[index]
            val items = componentInfo.itemGroups[index].items

            val section = adapter.getTopLevelGroup(0) as Section

            // グループの表示を更新する
            if (items.isNotEmpty()) {
                if (componentInfo.groupStyle == SelectComponentInfo.GroupStyle.Section) {
                    // セクション表示の場合はヘッダーを入れる
                    section.setHeader(
                        BottomSheetSectionHeader(
                            group.name,
                            componentInfo.appearance.bottomSheet,
                            index > 0
                        )
                    )
                } else {
                    section.removeHeader()
                }
                section.update(
                    componentInfo.itemGroups[index].items
                        .mapIndexed { itemIndex, item ->
                            val showDivider = when (componentInfo.groupStyle) {
                                // グループ表示なしの場合は1番目のグループの最初のアイテム以外を表示
                                SelectComponentInfo.GroupStyle.None -> {
                                    index > 0 || itemIndex > 0
                                }
                                // それ以外の場合はグループ内の最初のアイテム以外を表示
                                else -> {
                                    itemIndex > 0
                                }
                            }
                            BottomSheetItem(item, selectedItemIds.contains(item.id), componentInfo.appearance.bottomSheet, showDivider)
                        }
                )
            } else {
                // With the default createEmptyItem the section is emptied.
                section.update(listOfNotNull(createEmptyItem()))
            }
        }
    }

    /**
     * Hook for subclasses to supply a row that is shown for a group with no items.
     */
    open fun createEmptyItem(): Item<out GroupieViewHolder>? = null

    /**
     * Inner class so that a tap can call the outer selectItem. Its selected flag is fixed when it
     * is created, so rebuildSections makes new rows after each change.
     */
    private inner class BottomSheetItem(
        val item: SelectComponentInfo.Item,
        val selected: Boolean,
        private val appearance: BottomSheetAppearance,
        private val showDivider: Boolean
    ) : BindableItem<ViewDataBinding>() {
        /**
         * The cast holds because Groupie inflates the layout from getLayout, whose binding class
         * is the selector bottom-sheet binding.
         */
        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            (viewBinding as ItemForm2SelectorComponentBottomSheetBinding).run {
                this.item = this@BottomSheetItem.item
                this.appearance = this@BottomSheetItem.appearance
                this.isSelected = selected
                this.showDivider = this@BottomSheetItem.showDivider
                root.setOnClickListener { selectItem(this@BottomSheetItem.item.id) }
            }
        }

        override fun getLayout(): Int = R.layout.item_form2_selector_component_bottom_sheet
    }

    /**
     * A nested class that is not inner, because a header only shows its name, divider and
     * appearance and never uses the outer item.
     */
    private class BottomSheetSectionHeader(
        val sectionName: String,
        val appearance: BottomSheetAppearance,
        val showDivider: Boolean
    ) : BindableItem<ViewDataBinding>() {
        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            (viewBinding as ItemForm2SelectorComponentBottomSheetSectionHeaderBinding).run {
                this.text = sectionName
                this.showDivider = this@BottomSheetSectionHeader.showDivider
                this.appearance = this@BottomSheetSectionHeader.appearance
            }
        }

        override fun getLayout(): Int = R.layout.item_form2_selector_component_bottom_sheet_section_header
    }
}
