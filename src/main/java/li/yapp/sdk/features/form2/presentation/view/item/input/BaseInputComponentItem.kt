package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/** A row of an input page, showing one component. */
abstract class BaseInputComponentItem<B : ViewDataBinding>(val component: ComponentInfo) : BindableItem<B>() {
    /** Whether the row takes typed input (so focusing it opens the keyboard). */
    open val hasKeyboardInput: Boolean = true

    /** A row that can be changed; a shown component (text, image) counts as read-only. */
    val readonly: Boolean get() = (component as? InputComponentInfo)?.readonly ?: true

    /** What the view model is told is focused: the row itself. */
    val tag: Any get() = this

    /** The bottom sheet shown while this row is focused, if it has one. */
    open val bottomSheet: Form2ViewModel.BottomSheet? get() = null

    private var root: View? = null

    open fun onVisibleWhenListScrollDown() {}

    fun requestFocus() {
        root?.requestFocus()
    }

    override fun bind(viewBinding: B, position: Int) {
        root = viewBinding.root
        bind(viewBinding)
    }

    abstract fun bind(viewBinding: B)
}
