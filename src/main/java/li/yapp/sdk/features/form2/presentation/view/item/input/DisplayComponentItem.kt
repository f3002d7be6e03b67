/*
 * Binds one read-only row for a text, an image or a composite input's title. Text components get
 * their text, colour and size. Images load through YLGlideSupport with fitCenter. A composite
 * shows its title and the composite's error messages, one per line. hasKeyboardInput is false, so
 * focusing the row does not open the keyboard.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2DisplayComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.support.YLGlideSupport

/** A text, an image, or the title of a composite input (name, address) with its parts' errors merged. */
class DisplayComponentItem(
    private val info: ComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : BaseInputComponentItem<ItemForm2DisplayComponentBinding>(info) {
    /**
     * Marks the row as taking no typed input.
     */
    override val hasKeyboardInput = false

    override fun getLayout() = R.layout.item_form2_display_component

    override fun bind(viewBinding: ItemForm2DisplayComponentBinding) {
        // Visibility is set on every bind because row views are reused between component types.
        viewBinding.image.isVisible = info is ImageComponentInfo
        // The error line is shown only for a composite title.
        viewBinding.errorMessage.isVisible = info is CompositeInputComponentInfo
        when (info) {
            is TextComponentInfo -> {
                viewBinding.text.text = info.text
                viewBinding.text.setTextColor(info.appearance.color)
                viewBinding.text.textSize = info.appearance.size
            }
            is ImageComponentInfo -> YLGlideSupport.with(viewBinding.root.context).fitCenter(info.imageUrl, viewBinding.image)
            is CompositeInputComponentInfo -> {
                viewBinding.text.text = info.title
                // A new observer is added on each bind; LiveData removes it when lifecycleOwner is
                // destroyed.
                viewModel.errorMessageForComponent(info).observe(lifecycleOwner) {
                    // An empty list of messages leaves the error text empty.
                    viewBinding.errorMessage.text = it.joinToString("\n")
                }
            }
        }
    }
}
