/*
 * Routes each click to one action chosen by mode, casting target to the type that mode expects; a
 * target of the wrong type throws ClassCastException on click. Modes 0 to 10 match exactly, and
 * any other value dismisses a GPS dialog.
 */
package ui.click

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.media3.ui.PlayerView
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLEcConnectImagePagerDialog
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchPriceItem
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSaleItem
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSortItem
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog

/**
 * Shared click listener; [mode] selects what is done with [target] on click.
 */
class ClickHandler(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val button = target as YLAnimationImageButton
                // Clicks are turned off before the animation and the button's own listener run.
                button.isClickable = false
                button.clickAnimation.start()
                button.clickListener?.onClick(view)
            }
            // The clicked view must be a Button whose tag reads as an integer, or toInt throws
            // NumberFormatException.
            1 -> {
                (target as YLProductFragment).onButtonClick((view as Button).tag.toString().toInt())
            }
            2 -> {
                (target as YLEcConnectImagePagerDialog.YLEcConnectImageFragment).dialogFragment.dismiss()
            }
            3 -> {
                (target as SearchPriceItem).onClick.invoke()
            }
            4 -> {
                (target as SearchSaleItem).onClick.invoke()
            }
            5 -> {
                (target as SearchSortItem).onClick.invoke()
            }
            6 -> {
                // Restart playback from the beginning
                val playerView = target as PlayerView
                playerView.player?.seekTo(0L)
                // Both calls do nothing when no player is attached.
                playerView.player?.playWhenReady = true
            }
            7 -> {
                val freeLayoutDialog = target as YLFreeLayoutDialog
                val dialog = freeLayoutDialog.dialog
                // With no dialog attached, the click does nothing and isClosedByButton stays
                // unchanged.
                if (dialog != null) {
                    // The flag is set first, so it is already true when dismiss runs.
                    freeLayoutDialog.isClosedByButton = true
                    dialog.dismiss()
                }
            }
            8 -> {
                (target as YLLegalFragment).startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/"))
                )
            }
            9 -> {
                // Opens the system location settings through the host activity; requireActivity
                // throws if the fragment is not attached.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                (target as GPSCheckinFragment).requireActivity().startActivity(intent)
            }
            10 -> {
                val checkinDialog = target as YLCheckinDialog
                // The completion listener, when set, gets the result before the dialog is
                // dismissed.
                checkinDialog.checkinCompletionListener?.onCheckinCompleted(checkinDialog.checkinResult)
                checkinDialog.dismiss()
            }
            else -> {
                (target as YLGPSDialog).dismiss()
            }
        }
    }
}
