/*
 * Shows one page of the input pager as a single-column RecyclerView, with the page index taken
 * from the arguments. Each time the parent's pages LiveData changes, the page at that index
 * becomes rows, and a composite input becomes a title row followed by one row per part.
 * componentItems keeps those rows in list order for onSelected, which focuses the first editable
 * input. The pre-draw and scroll listeners registered here get the fragment itself, and results
 * from the location-setting screen are forwarded through emitLocationSettingResult.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.DisplayComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/** One input page of the pager: its components in a list, the first input focused when selected. */
class Form2InputPageFragment : Fragment(R.layout.fragment_form2_input_page) {
    companion object {
        fun newInstance(position: Int) = Form2InputPageFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }

    /** The list's adapter, reporting when a row's bounds change. */
    class Adapter : GroupAdapter<GroupieViewHolder>() {
        /**
         * Given the row view, its new bounds and its old bounds; while null, layout changes go
         * unreported.
         */
        var onBoundsChanged: ((View, Rect, Rect) -> Unit)? = null

        override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // On each layout pass of the row's view, the eight coordinates from the listener are
            // packed into a new Rect and an old Rect.
            holder.itemView.addOnLayoutChangeListener { v, l, t, r, b, ol, ot, or, ob ->
                onBoundsChanged?.invoke(v, Rect(l, t, r, b), Rect(ol, ot, or, ob))
            }
        }
    }

    /**
     * lazy defers the lookup to first use, after attach; the parent must be a
     * Form2InputPagerFragment or the cast throws.
     */
    private val viewModel: Form2ViewModel by lazy { (parentFragment as Form2InputPagerFragment).viewModel }

    var componentItems: List<BaseInputComponentItem<*>> = emptyList()
    /**
     * Keeps only rows that accept values. For a page holding a text, a composite with parts first
     * and last, and a select, componentItems is [text, compositeTitle, first, last, select] and
     * this gives [first, last, select].
     */
    val inputComponentItems get() = componentItems.filter { it.component !is li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo && it.component !is li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo && it.component !is CompositeInputComponentInfo }

    var lastFirstItemTop = 0
    var lastFirstVisibleItemPosition = 0
    val pageView: View? get() = view

    /**
     * Created without replay or buffer, so a result emitted while nothing collects is dropped.
     */
    val locationSettingResolutionResult = MutableSharedFlow<Boolean>()
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the emit suspends, so it runs in lifecycleScope.
     */
    val locationSettingResolutionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            lifecycleScope.launch { emitLocationSettingResult(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view as RecyclerView
        // Index into the pages list observed below.
        val position = requireArguments().getInt("position")
        // A span count of 1 lays every row in a single column.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        val adapter = Adapter()
        recyclerView.adapter = adapter
        viewModel.pages.observe(viewLifecycleOwner, LifecycleObserverAdapter { pages ->
            @Suppress("UNCHECKED_CAST")
            val page = (pages as List<FormLayoutInfo.Page>).getOrNull(position) ?: return@LifecycleObserverAdapter
            // A composite input adds its title row and then one row for each part, each built by
            // createItem.
            componentItems = page.rows.flatMap { it.components }.flatMap { component ->
                when (component) {
                    is CompositeInputComponentInfo -> listOf(DisplayComponentItem(component, viewModel, viewLifecycleOwner)) +
                        component.inputComponents.map { createItem(it) }
                    else -> listOf(createItem(component))
                }
            }
            // update diffs the new items against those already shown.
            adapter.update(componentItems)
        })
        // Both listeners get this fragment, so they can reach componentItems and the scroll
        // helpers.
        recyclerView.viewTreeObserver.addOnPreDrawListener(ComponentPositionAdjuster(recyclerView, this))
        recyclerView.addOnScrollListener(ComponentScrollListener(recyclerView, this))
    }

    /**
     * A select becomes a select row and a text or date input becomes a text row; everything else,
     * including a composite nested in a composite, becomes a display row.
     */
    private fun createItem(component: li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo): BaseInputComponentItem<*> =
        when (component) {
            is SelectComponentInfo -> InputSelectComponentItem(component, viewModel, viewLifecycleOwner)
            is InputTextComponentInfo, is InputDateComponentInfo ->
                InputTextComponentItem(component as li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo, viewModel, viewLifecycleOwner)
            else -> DisplayComponentItem(component, viewModel, viewLifecycleOwner)
        }

    /** The top padding that centres a short page (or 0 when it fills the list). */
    fun calculatePaddingTop(recyclerView: RecyclerView, hasInput: Boolean): Int {
        // Only attached child views are summed. With a list 1200 high and two rows of 300, free is
        // 600, giving 200 with input and 300 without; content taller than the list gives a
        // negative result.
        val contentHeight = (0 until recyclerView.childCount).sumOf { recyclerView.getChildAt(it).height }
        val free = recyclerView.height - contentHeight
        return if (hasInput) free / 3 else free / 2
    }

    /** Scrolls smoothly to row [index], then runs [onArrived]. */
    fun smoothScrollTo(index: Int, onArrived: () -> Unit) {
        // Does nothing when the view is gone.
        val recyclerView = view as? RecyclerView ?: return
        recyclerView.layoutManager?.startSmoothScroll(
            ComponentSmoothScroller(this, onArrived, requireContext()).apply { targetPosition = index }
        )
    }

    /** The pager shows this page: focus its first input that can be changed. */
    fun onSelected() {
        // The first row that takes input and is not read-only, counted by its place in the full
        // row list.
        val index = componentItems.indexOfFirst { it in inputComponentItems && !it.readonly }
        // A page with no editable input focuses nothing.
        if (index < 0) return
        val action = IndexSelectedAction(index, ComponentSelectCallback(componentItems[index], this))
        // post runs the action after the current layout pass; with no view it is skipped.
        pageView?.post { action() }
    }
}
