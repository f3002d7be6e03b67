/*
 * Routes a click to one of many actions chosen by an integer type code, with the two untyped
 * payload fields cast to whatever that code expects. Type 0 builds a popup menu from navigation
 * bar button data and wires each row to a MultiActionClickListener. Codes 2–5 and 8–12 forward a
 * blueprint's action and tracking to an AtomInterface as a LinkAction event. Other codes restart
 * the app, redirect to a screen, toggle a shop favourite or call a stored callback, and any
 * unlisted code falls to the last branch. Callers must pair each code with payloads of the
 * matching types, or the cast throws ClassCastException at click time.
 */
package app.ui.clicklisteners

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhotoAdapter
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * first and second have no fixed type and mean something different for each type value; v is read
 * only by type 0, as the popup anchor.
 */
class DispatchingClickListener(val type: Int, val first: Any, val second: Any): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (first as YLNavigationBar).run {
                // The list's element type is not checked at runtime, so a wrong element type only
                // fails when an item is read below.
                val data = second as List<YLNavigationBar.NavigationBarButtonData>
                val iconPadding = context.resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_padding)
                // Sizes come from dimension resources as whole pixels, so they follow screen
                // density.
                val clickableSize = context.resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_clickable_size)
                // vertical offset: up by the icon margin plus the clickable icon size
                val yOffset = -(context.resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_margin) + clickableSize)
                val popupWindow = PopupWindow(context)
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The transparent background keeps the popup visually bare, while the
                // outside-touch and focus flags below let a tap outside close it.
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true
                popupWindow.isFocusable = true
                // Inflated without a parent because the PopupWindow supplies the window; rows are
                // added into popup_container.
                val popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null) as RelativeLayout
                val container = popupView.findViewById<LinearLayout>(R.id.popup_container)
                popupWindow.contentView = popupView
                data.forEachIndexed { index, buttonData ->
                    val cellView = LayoutInflater.from(context)
                        .inflate(R.layout.cell_popup_menu, container, false) as LinearLayout
                    // Each row carries its index so that MultiActionClickListener type 0 can call
                    // that button's listener and then dismiss this same popup.
                    cellView.setOnClickListener(MultiActionClickListener(data, index, popupWindow, 0))
                    val imageView = cellView.findViewById<ImageView>(R.id.image)
                    val imageId = buttonData.imageId
                    val imageUrl = buttonData.imageUrl
                    // A resource id wins over a URL; if neither is set, the image keeps whatever
                    // visibility the row layout declares.
                    if (imageId != null) {
                        imageView.setImageResource(imageId)
                        imageView.visibility = View.VISIBLE
                    } else if (!imageUrl.isNullOrEmpty()) {
                        loadImage(imageView, imageUrl)
                        imageView.visibility = View.VISIBLE
                    }
                    cellView.findViewById<TextView>(R.id.title).text = buttonData.title
                    container.addView(cellView)
                }
                // Anchored to the clicked view, shifted right by the icon padding and aligned to
                // its end edge; with a margin of 8 px and a clickable size of 40 px, yOffset is
                // -48, so the menu sits 48 px above the usual drop-down spot.
                popupWindow.showAsDropDown(v, iconPadding, yOffset, Gravity.END)
            }
            1 -> (first as YLMainActivity).run {
                val entry = second as YLTabbarJSON.Entry
                // Opens the tab entry in YLFragmentBaseActivity with NO_NAVIGATION_BAR set to "1"
                // in the bundle.
                YLRedirectConfig.from(this)
                    .entry(entry)
                    .putBundle("NO_NAVIGATION_BAR", "1")
                    .activityClass(YLFragmentBaseActivity::class.java)
                    .redirect()
            }
            // Codes 2–5 and 8–12 differ only in the blueprint class; after the first cast, a smart
            // cast lets second.actionEventTracking be read without casting again.
            2 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as HorizontalItemAViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            3 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as HorizontalItemBViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            4 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as HorizontalItemCViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            5 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as ImageItemAViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            // Codes 6 and 7 run a stored function with the context of the view held in second,
            // differing only in whether that view is cast as ViewGroup or TextView.
            6 -> (first as Function1<Context, Unit>).invoke((second as ViewGroup).context)
            7 -> (first as Function1<Context, Unit>).invoke((second as TextView).context)
            8 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as VerticalItemAViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            9 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as VerticalItemBViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            10 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as VerticalItemCViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            11 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as VerticalItemDViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            12 -> (first as AtomInterface).event(
                AtomInterface.Event.LinkAction(
                    (second as VerticalItemEViewBlueprint).action,
                    second.actionEventTracking
                )
            )
            // The snackbar is read from a shared reference holder at click time, so whichever
            // snackbar it holds then is dismissed after the restart; a null element skips the
            // dismiss. Code 16 repeats these steps for YLWelcomeActivity.
            13 -> (first as YLAuthActivity).run {
                val snackbarRef = second as Ref.ObjectRef<*>
                YLRouter.restartApp(this)
                val snackbar = snackbarRef.element as Snackbar?
                snackbar?.dismiss()
            }
            14 -> (first as YLFavoriteJSON.Toolbar).run {
                val fragment = second as YLFavoriteFragment
                // Only the first link whose canLoadUrl() is true is followed; if none can load,
                // the click does nothing.
                for (link in this.link) {
                    if (link.canLoadUrl()) {
                        YLRedirectConfig.from(fragment)
                            .fakeEntry(link)
                            .redirect()
                        break
                    }
                }
            }
            15 -> (first as ListItem).run {
                val info = second as InputComponentInfo
                this.callback.moveToInput(info)
            }
            16 -> (first as YLWelcomeActivity).run {
                val snackbarRef = second as Ref.ObjectRef<*>
                YLRouter.restartApp(this)
                val snackbar = snackbarRef.element as Snackbar?
                snackbar?.dismiss()
            }
            17 -> (first as CellPhotoAdapter.ViewHolder).run {
                onPhotoClick(second as YLPhotoCell)
            }
            // Requests the opposite of the current state, so isFavorite true sends false; category
            // and label are null when the item has no analyticsEvent.
            18 -> (first as YLShopFragment).run {
                val item = second as YLShopDetailData
                setFavorite(item.id, !item.isFavorite, item.analyticsEvent?.category, item.analyticsEvent?.label)
            }
            else -> (first as YLShopDetailCard.MyAdapter).run {
                // Every code not matched above, negatives included, lands here and reports the
                // tapped pager holder's position to the adapter's callback.
                callBack.onImageTap((second as YLShopDetailCard.MyAdapter.PagerViewHolder).position)
            }
        }
    }
}
