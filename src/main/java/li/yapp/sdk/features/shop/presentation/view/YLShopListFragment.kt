package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell

/** The shop search list: a row for each of [cells] and a cancel button, told to its parent (the shop tab). */
class YLShopListFragment : Fragment() {
    /** What the list tells its host: a shop was picked, the search was cancelled, it was shown. */
    interface CallBack {
        fun onShopCellClick(cell: YLShopListCell)
        fun onCancelClick()
        fun sendScreenTrackingForShopSearch()
    }

    var cells: List<YLShopListCell> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shop_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callBack = parentFragment as CallBack
        view.findViewById<ListView>(R.id.shop_list).apply {
            adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, cells.map { it.name })
            setOnItemClickListener { _, _, position, _ -> callBack.onShopCellClick(cells[position]) }
        }
        view.findViewById<View>(R.id.shop_list_cancel).setOnClickListener { callBack.onCancelClick() }
        callBack.sendScreenTrackingForShopSearch()
    }
}
