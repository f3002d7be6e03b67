package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** A shop's detail card; its image pager tells [MyAdapter.callBack] which page was tapped. */
class YLShopDetailCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class MyAdapter(val callBack: CallBack) {
        interface CallBack {
            fun onImageTap(position: Int)
        }

        class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
