/*
 * A plain dialog inflated from dialog_gps, whose close button is wired to ClickHandler.
 * GPSCheckinFragment shows it when permission is refused, location is off, no last location
 * exists, or the lookup or the check-in fails.
 */
package li.yapp.sdk.features.shop.presentation.view

import ui.click.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R

/** Tells the member that check-in needs their location, with a close button. */
class YLGPSDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_gps, container, false).apply {
            findViewById<View>(R.id.gps_close).setOnClickListener(ClickHandler(this@YLGPSDialog, 11))
        }
}
