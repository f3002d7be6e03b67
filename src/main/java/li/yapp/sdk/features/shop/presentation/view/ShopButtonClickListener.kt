package li.yapp.sdk.features.shop.presentation.view

import android.view.View

/**
 * The shop tab's buttons: 0 reloads the detail, 3 the list (the error snackbars' retry); 2 (arrow
 * down) takes the bar back from a shop's detail to the map; 4 (a message's OK) only closes the
 * message; 1 (search) opens the shop list.
 */
class ShopButtonClickListener(private val fragment: YLShopFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0, 3 -> fragment.reloadData()
            1 -> fragment.showShopList()
            2 -> fragment.changeShopMapNavigationBar()
        }
    }
}
