/*
 * Holds one product row's display data and forwards user actions to its Callback instead of
 * handling favorites or navigation itself. On a click, a lite row extracts the "url" query
 * parameter from fullScreenDetailUrl and opens that, while any other row opens the detail by
 * product id.
 */
package li.yapp.sdk.features.ecconnect.presentation.model

import android.net.Uri
import android.view.View
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView

data class YLEcConnectCell(
    val id: String,
    val title: String,
    val subTitle: String,
    val price: String,
    val taxText: String,
    val imageUrl: String,
    var isFavorite: Boolean = false,
    val isNew: Boolean = false,
    val isSale: Boolean = false,
    val hasStock: Boolean = false,
    val favoriteId: String,
    val startAnim: String,
    val endAnim: String,
    val isEcConnectLite: Boolean,
    val fullScreenDetailUrl: String,
    val callback: Callback
) {
    interface Callback {
        fun changeFavoriteStatus(favoriteId: String)
        fun openEcConnectDetail(productId: String)
        fun openEcConnectLiteDetail(url: String)
    }

    /**
     * Declared in the body, so data class equality, copy and hashCode ignore it.
     */
    var favoriteView: YLLottieSwitchView? = null

    fun changeFavoriteStatus() {
        callback.changeFavoriteStatus(favoriteId)
    }

    fun onClickItem(view: View) {
        if (isEcConnectLite) {
            val uri = Uri.parse(fullScreenDetailUrl)
            // getQueryParameter throws UnsupportedOperationException for opaque URIs such as
            // "mailto:x"; that click, like one with no "url" parameter, does nothing.
            try {
                uri.getQueryParameter("url")?.let {
                    callback.openEcConnectLiteDetail(it)
                }
            } catch (e: UnsupportedOperationException) {
                // nop
            }
        } else {
            callback.openEcConnectDetail(id)
        }
    }
}
