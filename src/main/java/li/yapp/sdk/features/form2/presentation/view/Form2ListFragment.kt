/*
 * Shows every input of every page as one row, with a footer bound to the appearance and the view
 * model at the end. Mode and appearance travel in the arguments, and only the appearance is read
 * back here. Rows are rebuilt whenever the parent's pages change, and tapping a row hands its
 * input to moveToInput on the view model. binding lives only between onViewCreated and
 * onDestroyView, so the pre-draw callback can reach the list.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import form2.listeners.RecyclerPaddingPreDrawListener
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.databinding.ItemForm2ListFooterBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * The list screen (every input, tapped to fill it in) or the confirm screen (every value, to check
 * before sending), with the register/skip footer kept at the bottom.
 */
class Form2ListFragment : Fragment(R.layout.fragment_form2_list) {
    enum class Mode { List, Confirm }

    companion object {
        fun newInstance(mode: Mode, appearance: ListScreenAppearance) = Form2ListFragment().apply {
            arguments = Bundle().apply {
                // Stored by its name; the appearance has to be Serializable for putSerializable.
                putString("mode", mode.name)
                putSerializable("appearance", appearance)
            }
        }
    }

    /**
     * The parent must be Form2Fragment, or the cast throws on first use.
     */
    private val viewModel: Form2ViewModel by lazy { (parentFragment as Form2Fragment).viewModel }

    private var binding: FragmentForm2ListBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val appearance = requireArguments().getSerializable("appearance") as ListScreenAppearance
        val binding = FragmentForm2ListBinding.bind(view).also { this.binding = it }
        view.setBackgroundColor(appearance.backgroundColor)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = GroupAdapter<GroupieViewHolder>()
        binding.recyclerView.adapter = adapter
        viewModel.pages.observe(viewLifecycleOwner) { pages ->
            val inputs = pages.flatMap { it.rows }.flatMap { it.components }.filterIsInstance<InputComponentInfo>()
            // The footer is always last, even when there are no inputs.
            adapter.update(inputs.map { ListItem(it, appearance, rowCallback) } + FooterItem(appearance))
        }
        // The pre-draw listener gets the binding and this fragment.
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener(RecyclerPaddingPreDrawListener(binding, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, onRecyclerViewPreDraw finds no binding and does nothing.
        binding = null
    }

    private val rowCallback = object : ListItem.Callback {
        override fun moveToInput(info: InputComponentInfo) {
            viewModel.moveToInput(info)
        }
    }

    /**
     * Called before each frame of the list; the footer's padding has been set by then. Set once:
     * RecyclerView.setClipToPadding requests a layout each time it is called.
     */
    fun onRecyclerViewPreDraw() {
        // takeIf passes only while clipping is still on, so the setter runs once per view.
        binding?.recyclerView?.takeIf { it.clipToPadding }?.clipToPadding = false
    }

    private inner class FooterItem(private val appearance: ListScreenAppearance) : BindableItem<ItemForm2ListFooterBinding>() {
        override fun getLayout() = R.layout.item_form2_list_footer
        override fun bind(viewBinding: ItemForm2ListFooterBinding, position: Int) {
            // The footer layout binds to the appearance and the view model.
            viewBinding.appearance = appearance
            viewBinding.viewModel = viewModel
        }
    }
}
