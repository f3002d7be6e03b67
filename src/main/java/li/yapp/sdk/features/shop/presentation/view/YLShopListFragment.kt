package li.yapp.sdk.features.shop.presentation.view

import androidx.fragment.app.Fragment
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell

/** The shop search list. */
class YLShopListFragment : Fragment() {
    /** What the list tells its host: a shop was picked, the search was cancelled, it was shown. */
    interface CallBack {
        fun onShopCellClick(cell: YLShopListCell)
        fun onCancelClick()
        fun sendScreenTrackingForShopSearch()
    }
}
