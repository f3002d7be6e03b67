package li.yapp.sdk.features.ecconnect.presentation.view.item

import ui.click.ClickHandler
import com.xwray.groupie.databinding.BindableItem
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemEcConnectSearchSortBinding

/**
 * The sort row of the EC search; a tap on the row goes to [onClick].
 */
class SearchSortItem(
    val onClick: () -> Unit
): BindableItem<ItemEcConnectSearchSortBinding>() {

    override fun getLayout() = R.layout.item_ec_connect_search_sort

    override fun bind(viewBinding: ItemEcConnectSearchSortBinding, position: Int) {
        viewBinding.root.setOnClickListener(ClickHandler(this, 5))
    }
}
