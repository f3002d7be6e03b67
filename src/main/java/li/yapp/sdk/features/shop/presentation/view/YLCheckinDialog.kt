/*
 * newInstance sets the result and the listener before the dialog is shown, and onCreateView reads
 * the result to fill the title and message.
 */
package li.yapp.sdk.features.shop.presentation.view

import ui.click.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R
import li.yapp.sdk.features.shop.domain.entity.CheckinResult

/** Shows a check-in's result; OK tells the [checkinCompletionListener], then closes. */
class YLCheckinDialog : DialogFragment() {
    fun interface CheckinCompletionListener {
        fun onCheckinCompleted(result: CheckinResult)
    }

    /**
     * GPSCheckinFragment passes itself here, so its onCheckinCompleted receives the same result
     * shown here.
     */
    var checkinCompletionListener: CheckinCompletionListener? = null

    /**
     * This must be set before the view is created, as newInstance does; it lives only on this
     * instance and not in the arguments.
     */
    lateinit var checkinResult: CheckinResult

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_checkin, container, false).apply {
            findViewById<TextView>(R.id.checkin_title).text = checkinResult.title
            findViewById<TextView>(R.id.checkin_message).text = checkinResult.message
            findViewById<View>(R.id.checkin_ok).setOnClickListener(ClickHandler(this@YLCheckinDialog, 10))
        }

    companion object {
        /**
         * Both fields are set on the new instance before any view exists, which onCreateView
         * needs.
         */
        fun newInstance(result: CheckinResult, listener: CheckinCompletionListener) = YLCheckinDialog().apply {
            checkinResult = result
            checkinCompletionListener = listener
        }
    }
}
