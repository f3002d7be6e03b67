/*
 * Hosts a form's input pages in a ViewPager2 with swiping turned off, so pages change only through
 * the shared Form2ViewModel's screen state. It also hosts a bottom sheet whose own pager shows one
 * group per page. onViewCreated binds the layout, observes the view model's pages, screen, button
 * enablement, bottom sheet and keyboard accessory view, and registers listeners. onDestroyView
 * drops the binding and unregisters the keyboard listener. The binding, bottom sheet adapter, tab
 * mediator and action job are state shared by showBottomSheet, hideBottomSheet and
 * updateKnobVisibility, and the view model is taken from the parent, which must be a
 * Form2Fragment.
 */
package li.yapp.sdk.features.form2.presentation.view

import app.callbacks.MultiActionRunnable
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import eightbitlab.com.blurview.RenderScriptBlur
import java.lang.ref.SoftReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.addSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.extension.removeSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.util.IconUtil
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.listeners.BottomSheetTabStrategy
import form2.listeners.BottomSheetTouchListener
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

class Form2InputPagerFragment :
    Fragment(R.layout.fragment_form2_input_pager) {
    companion object {
        /**
         * Does nothing unless the pager's adapter is a PageFragmentAdapter. When the position
         * differs from the recorded one, the page fragment there is told it was selected and the
         * position is stored. For example, selectedPosition -1 and position 0 notify page 0.
         */
        fun syncSelectedPage(binding: FragmentForm2InputPagerBinding, position: Int) {
            val adapter = (binding.viewPager.adapter as? PageFragmentAdapter)
                ?: return
            if (position != adapter.selectedPosition) {
                // The soft reference is empty if the page was not created yet or was collected;
                // the position is still recorded, and createFragment then calls onSelected once
                // that fragment resumes.
                val newFragment = adapter.fragmentRefs[position].get()
                newFragment?.onSelected()

                adapter.selectedPosition = position
            }
        }

        /**
         * The appearance is stored under the key that the lazy appearance property reads back.
         */
        fun newInstance(appearance: InputScreenAppearance): Form2InputPagerFragment {
            return Form2InputPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("appearance", appearance)
                }
            }
        }
    }

    private var binding: FragmentForm2InputPagerBinding? = null
    /**
     * The typed getParcelable is used on API 33 and up, the deprecated one below; missing
     * arguments or a missing value throw IllegalStateException on first access.
     */
    private val appearance by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "appearance",
                    InputScreenAppearance::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("appearance") as? InputScreenAppearance
            }
        } ?: throw IllegalStateException()
    }
    /**
     * The cast fails with an exception if the parent is absent or is not a Form2Fragment.
     */
    val viewModel: Form2ViewModel by lazy {
        (parentFragment as Form2Fragment).viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the field turns hideBottomSheet, showBottomSheet and updateKnobVisibility into
        // no-ops after the view is gone.
        binding = null
        keyboardListener?.let {
            activity?.removeSoftKeyboardStateChangeListener(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The local non-null binding is what the observers and callbacks below capture.
        val binding = FragmentForm2InputPagerBinding.bind(requireView()).also {
            this.binding = it
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.appearance = appearance
        // True whenever the parent's fragment manager holds any back stack entry.
        binding.fromListOrConfirm = parentFragmentManager.backStackEntryCount > 0

        binding.viewPager.offscreenPageLimit = 1
        binding.bottomSheetPager.adapter = bottomSheetAdapter

        // Replacing the adapter recreates every page fragment with a fresh selectedPosition of -1;
        // the old current item is restored without animation so a page list update does not jump
        // to page 0.
        viewModel.pages.observe(viewLifecycleOwner) { pages ->
            if (binding.viewPager.adapter == null) {
                binding.viewPager.adapter = PageFragmentAdapter(pages)
            } else {
                val currentItem = binding.viewPager.currentItem
                binding.viewPager.adapter = PageFragmentAdapter(pages)
                binding.viewPager.setCurrentItem(currentItem, false)
            }
            binding.btnExit.background = IconUtil.createZabuton(requireContext(), 0F)
        }
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.moveToInput(position)
                    // The runnable is posted so it runs after the current page change has been
                    // processed.
                    binding.viewPager.post(MultiActionRunnable(position, 1, binding))
                }
            },
        )
        viewModel.screen.observe(viewLifecycleOwner) { screen ->
            when (screen) {
                is Form2ViewModel.Screen.Input -> {
                    // Only Input screens move the pager, and the move animates only while the
                    // fragment is resumed, so restored state jumps straight to the page.
                    binding.viewPager.setCurrentItem(screen.index, isResumed)
                    binding.pageIndicator.selectIndex = screen.index
                }
                else -> {
                    // do nothing
                }
            }
        }

        // Disabled navigation buttons are shifted down by this offset.
        val disabledTranslationY = resources
            .getDimensionPixelSize(R.dimen.form2_navigation_button_disable_translation_y)
            .toFloat()
        binding.btnPrev.run {
            // The initial state is applied without animation; a missing value counts as disabled.
            isEnabled = viewModel.prevButtonEnabled.value ?: false
            translationY = if (isEnabled) 0F else disabledTranslationY
        }
        viewModel.prevButtonEnabled.distinctUntilChanged().observe(viewLifecycleOwner) { enabled ->
            if (binding.btnPrev.isEnabled != enabled) {
                binding.btnPrev.isEnabled = enabled
                binding.btnPrev.animate()
                    .setDuration(600)
                    .translationY(if (enabled) 0F else disabledTranslationY)
            }
        }

        binding.btnNext.run {
            isEnabled = viewModel.nextButtonEnabled.value ?: false
            translationY = if (isEnabled) 0F else disabledTranslationY
        }
        viewModel.nextButtonEnabled.distinctUntilChanged().observe(viewLifecycleOwner) { enabled ->
            if (binding.btnNext.isEnabled != enabled) {
                binding.btnNext.isEnabled = enabled
                binding.btnNext.animate()
                    .setDuration(600)
                    .translationY(if (enabled) 0F else disabledTranslationY)
            }
        }

        (parentFragment?.view as? ViewGroup)?.let { rootView ->
            val blurFacade = binding.backgroundDimBlur.setupWith(rootView)
            // The blur is attached to the parent's root view with radius 8 but left disabled and
            // not auto-updating; it is skipped when the parent view is not a ViewGroup.
            blurFacade.setBlurAlgorithm(RenderScriptBlur(context))
            blurFacade.setBlurRadius(8F)
            blurFacade.setHasFixedTransformationMatrix(true)
            blurFacade.setBlurAutoUpdate(false)
            blurFacade.setBlurEnabled(false)
        }
        // With swiping off, setCurrentItem from the screen observer is the only way pages change.
        binding.viewPager.setUserInputEnabled(false)

        viewModel.bottomSheet.distinctUntilChanged().observe(viewLifecycleOwner) { bottomSheet ->
            if (bottomSheet != null && bottomSheet.adapters.sumOf { it.itemCount } > 0) {
                showBottomSheet(bottomSheet)
            } else {
                hideBottomSheet()
            }
        }

        binding.bottomSheetTouchRegion.setOnTouchListener(BottomSheetTouchListener(binding, this))
        binding.bottomSheetPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The knob reflects whichever group page is now current.
                updateKnobVisibility()
            }
        })

        binding.bottomSheet.setTransitionListener(
            BottomSheetTransitionListener(
                binding,
                this
            )
        )

        viewModel.keyboardAccessoryViews.observe(viewLifecycleOwner) { view ->
            binding.keyboardAccessoryViewContainer.removeAllViews()
            // A View can have only one parent, so the view is detached before being added;
            // clearing first keeps at most one accessory view.
            if (view != null) {
                (view.parent as? ViewGroup)?.removeView(view)
                binding.keyboardAccessoryViewContainer.addView(view)
            }
        }

        val keyboardListener = SoftKeyboardListener(binding, requireActivity())
        activity?.addSoftKeyboardStateChangeListener(keyboardListener)
        // Kept so onDestroyView can unregister the same instance.
        this.keyboardListener = keyboardListener
    }

    /**
     * Collects the current sheet's actions in the view lifecycle scope, so it also stops when the
     * view is destroyed.
     */
    private var bottomSheetJob: Job? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Cancels the action job and empties the adapter as well as hiding both views.
     */
    private fun hideBottomSheet() {
        binding?.let {
            it.bottomSheet.isVisible = false
            it.bottomSheetDummy.isVisible = false
            bottomSheetAdapter.clear()
            bottomSheetJob?.cancel()
            bottomSheetJob = null
        }
    }

    /**
     * Created once per fragment and set on the bottom sheet pager in each onViewCreated; every
     * group item becomes one pager page.
     */
    internal val bottomSheetAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    private fun showBottomSheet(bottomSheet: Form2ViewModel.BottomSheet) {
        val binding = binding ?: return

        binding.bottomSheet.isVisible = true
        binding.bottomSheetDummy.isVisible = true

        binding.bottomSheetAppearance = bottomSheet.appearance
        binding.bottomSheetLowerMessage.isVisible = bottomSheet.multipleSelection

        binding.bottomSheetContent.background = bottomSheet.appearance.run {
            val radius =
                resources.getDimensionPixelSize(R.dimen.form2_bottom_sheet_corner_radius).toFloat()
            val shape = GradientDrawable()
            // Compositing over white renders a translucent sheet color as opaque.
            shape.setColor(
                ColorStateList.valueOf(ColorUtils.compositeColors(backgroundColor, Color.WHITE)),
            )
            // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top
            // corners are rounded.
            shape.cornerRadii =
                floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
            shape
        }

        bottomSheetAdapter.apply {
            val items = bottomSheet.adapters
                .map {
                    BottomSheetGroupItem(it, bottomSheet.appearance, bottomSheet.itemAnimator)
                }
            // Only the first group is watched, and its observer removes itself after the first
            // value, so the knob is refreshed once when that group reports; later changes rely on
            // the page-change callback.
            val observeItem = items.getOrNull(0)
            observeItem?.let { item ->
                item.needExpandable.observe(
                    viewLifecycleOwner, object : Observer<Boolean> {
                        override fun onChanged(value: Boolean) {
                            item.needExpandable.removeObserver(this)
                            updateKnobVisibility()
                        }
                    }
                )
            }
            // Replaces the adapter's groups with the new sheet's groups.
            update(items)
        }

        // Tabs are shown only when there is more than one group label; the previous sheet's
        // mediator is detached first.
        tabLayoutMediator?.detach()
        if (bottomSheet.groupLabels.size > 1) {
            binding.bottomSheetTabs.isVisible = true
            binding.bottomSheetTabs.setTabTextColors(
                ColorStateList.valueOf(bottomSheet.appearance.text.color)
            )
            tabLayoutMediator = TabLayoutMediator(
                binding.bottomSheetTabs,
                binding.bottomSheetPager,
                BottomSheetTabStrategy(bottomSheet)
            ).also { it.attach() }
        } else {
            binding.bottomSheetTabs.isVisible = false
        }
        // The previous sheet's job is cancelled, so its actions no longer reach this sheet.
        bottomSheetJob?.cancel()
        // A new job starts only if the sheet has an action channel; the handler gets the binding
        // and this fragment.
        bottomSheet.actionChannel?.let {
            bottomSheetJob =
                viewLifecycleOwner.lifecycleScope.launch { handleBottomSheetActions(it, binding, this@Form2InputPagerFragment) }
        }
    }

    private fun updateKnobVisibility() {
        binding?.let {
            // The cast relies on showBottomSheet adding only BottomSheetGroupItem entries.
            val item = bottomSheetAdapter.getItem(it.bottomSheetPager.currentItem) as BottomSheetGroupItem
            val needExpandable = item.needExpandable.value ?: false
            val count = bottomSheetAdapter.itemCount
            // isInvisible keeps the knob's layout space; it shows only when items exist and the
            // current group reports needExpandable true.
            it.bottomSheetKnob.isInvisible = !(count > 0 && needExpandable)
        }
    }

    /**
     * Creates one Form2InputPageFragment per page, passing its position.
     */
    inner class PageFragmentAdapter(val pages: List<FormLayoutInfo.Page>) :
        FragmentStateAdapter(this@Form2InputPagerFragment) {
        /**
         * Soft references let syncSelectedPage reach created pages without keeping them alive;
         * entries stay empty until createFragment runs.
         */
        val fragmentRefs = Array(pages.size) {
            SoftReference<Form2InputPageFragment>(null)
        }
        /**
         * -1 means no page has been selected through this adapter yet.
         */
        var selectedPosition = -1

        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment {
            return Form2InputPageFragment.newInstance(position).also {
                fragmentRefs[position] = SoftReference(it)

                // A page created after being selected gets onSelected when it resumes; the
                // observer is never removed, so it repeats on every later resume.
                if (position == selectedPosition) {
                    it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                            super.onResume(owner)

                            it.onSelected()
                        }
                    })
                }
            }
        }
    }

    /**
     * Set in onViewCreated and unregistered in onDestroyView.
     */
    private var keyboardListener: SoftKeyboardListener? = null
}
