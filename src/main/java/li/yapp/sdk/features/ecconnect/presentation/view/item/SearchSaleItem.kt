/*
 * Fills a flexbox row with one checkable sale button per toggle in SearchSaleInfo, styling each
 * button by its checked state from the info's appearance. Every check change restyles that button
 * and reports the full toggle list, with only that entry's value replaced, to onClickedChange.
 * Unbind removes the buttons so the next bind starts from an empty container.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.item

import android.util.TypedValue
import android.widget.CompoundButton
import com.google.android.flexbox.FlexboxLayout
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemEcConnectSearchSaleBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchSaleInfo

class SearchSaleItem(
    private val info: SearchSaleInfo,
    private val onClickedChange: (List<QueryParamInfo.Toggle>) -> Unit,
    val onClick: () -> Unit
): BindableItem<ItemEcConnectSearchSaleBinding>() {

    /**
     * Background, size, color and weight all switch together from the same flag.
     */
    private fun applyButtonStyle(button: CompoundButton, isSelected: Boolean) {
        button.background = info.getBackgroundDrawable(button.context.resources, isSelected)

        if (isSelected) {
            button.setTextSize(info.appearance.selectedTextSize)
            button.setTextColor(info.appearance.selectedTextColor)
            button.setTypeface(null, info.appearance.selectedTextWeight)
        } else {
            button.setTextSize(info.appearance.unselectedTextSize)
            button.setTextColor(info.appearance.unselectedTextColor)
            button.setTypeface(null, info.appearance.unselectedTextWeight)
        }
    }

    override fun getLayout() = R.layout.item_ec_connect_search_sale

    override fun bind(viewBinding: ItemEcConnectSearchSaleBinding, position: Int) {
        val metrics = viewBinding.root.context.resources.displayMetrics
        // What the user has set so far; each change reports every toggle from here.
        var toggles = info.toggles
        info.toggles.forEachIndexed { index, toggle ->
            val context = viewBinding.root.context
            SaleCheckButton(context).also { button ->
                button.text = toggle.label
                // Checked state is set before the listener is added below, so this initial value
                // does not trigger onClickedChange.
                button.isChecked = toggle.value
                applyButtonStyle(button, toggle.value)

                // Example: at a density of 2.0, 8 dp gives 16 px and 12 dp gives 24 px; toInt
                // drops any fraction.
                val paddingVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
                val paddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
                button.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                button.setOnClickListener { }
                button.setOnCheckedChangeListener { buttonView, isChecked ->
                    applyButtonStyle(buttonView, isChecked)
                    // Other entries keep the values the user set before, so a second change
                    // does not report the first one undone.
                    toggles = toggles.mapIndexed { i, it -> if (i == index) it.copy(value = isChecked) else it }
                    onClickedChange(toggles)
                }

                viewBinding.saleContainer.addView(button)

                // addView gives the button the container's own layout params, so this cast holds
                // as long as saleContainer is a FlexboxLayout; reassigning the params applies the
                // 8 dp right and bottom gaps.
                val params = button.layoutParams as FlexboxLayout.LayoutParams
                val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
                params.rightMargin = margin
                params.bottomMargin = margin
                button.layoutParams = params
            }
        }

        viewBinding.root.setOnClickListener { onClick() }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemEcConnectSearchSaleBinding>) {
        super.unbind(viewHolder)

        // Without this, the next bind would add a second set of buttons next to the old ones.
        viewHolder.binding.saleContainer.removeAllViews()
    }

    companion object {
        private val TAG = SearchSaleItem::class.simpleName
    }
}
