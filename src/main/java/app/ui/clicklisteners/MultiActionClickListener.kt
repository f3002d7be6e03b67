/*
 * Handles clicks that need an index alongside two untyped payloads, with type choosing among three
 * actions. Type 0 fires one navigation bar button's listener from the popup built by
 * DispatchingClickListener, then dismisses that popup. Type 1 opens a book entry and reports it to
 * analytics, and any other type hands a photo cell and its index to a grid view holder.
 */
package app.ui.clicklisteners

import android.view.View
import android.widget.PopupWindow
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.presentation.view.adapter.GridPhotoAdapter
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

class MultiActionClickListener(val first: Any, val index: Int, val second: Any, val type: Int): View.OnClickListener {
    /**
     * Fixes type to 2; note that index comes before item in the primary call.
     */
    constructor(holder: GridPhotoAdapter.ViewHolder, item: YLPhotoDetailCell, index: Int): this(holder, index, item, 2)
    override fun onClick(v: View?) {
        when (type) {
            // The listener gets a null view; dismiss runs even when the listener is null, because
            // also is applied to the null result.
            0 -> (first as List<YLNavigationBar.NavigationBarButtonData>)[index].listener?.onClick(null)
                .also { (second as PopupWindow).dismiss() }
            1 -> (first as YLBookDetailFragment).run {
                val item = second as YLLink
                // A null entries list gives a null entry, while an index past its end throws.
                val entry = entries?.get(index)
                val ebookLabel = getString(R.string.analytics_action_button)
                YLRedirectConfig.from(this@run)
                    .entry(entry)
                    .activityClass(YLBookReaderActivity::class.java)
                    .redirect()
                // A missing navigation title is sent as an empty string.
                AnalyticsManager.sendEventForBookDetailRead(
                    requireActivity(),
                    (getNavigationTitle() ?: ""),
                    item.title + ebookLabel,
                    item.title,
                )
            }
            else -> (first as GridPhotoAdapter.ViewHolder).run {
                onPhotoClick(second as YLPhotoDetailCell, index)
            }
        }
    }

}
