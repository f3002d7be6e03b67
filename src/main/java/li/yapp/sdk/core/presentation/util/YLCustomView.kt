package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import li.yapp.sdk.BaseApplication

/**
 * Styles views with the colours of the app's appearance settings (the tab bar's appearance map).
 * A colour that is not set leaves the view as its layout made it.
 */
object YLCustomView {
    private fun color(activity: Activity?, key: String): Int? =
        (activity?.application as? BaseApplication)?.getConfig(key)?.takeIf { it.isNotEmpty() }
            ?.let { android.graphics.Color.parseColor(it) }

    /** A screen's background. */
    fun customFragmentView(fragment: Fragment, view: View) {
        color(fragment.activity, "tableview-background-color")?.let { view.setBackgroundColor(it) }
    }

    /** A tab button's background. */
    fun customContentTab(activity: Activity, button: Button) {
        color(activity, "tableviewcell-background-color")?.let { button.setBackgroundColor(it) }
    }

    /** A tab button's text. */
    fun customListViewCellAccessoryText(activity: Activity, button: Button) {
        color(activity, "tableviewcell-text-color")?.let { button.setTextColor(it) }
    }

    /** A list cell's background. */
    fun customListViewCell(activity: Activity, view: View) {
        color(activity, "tableviewcell-background-color")?.let { view.setBackgroundColor(it) }
    }

    /** A list cell's main text. */
    fun customListViewCellText(activity: Activity, textView: TextView) {
        color(activity, "tableviewcell-text-color")?.let { textView.setTextColor(it) }
    }

    /** A list cell's detail text. */
    fun customListViewCellDetailText(activity: Activity, textView: TextView) {
        color(activity, "tableviewcell-detail-text-color")?.let { textView.setTextColor(it) }
    }

    /** An activity's background. */
    fun customActivityView(activity: Activity) {
        color(activity, "tableview-background-color")?.let { activity.window.decorView.setBackgroundColor(it) }
    }
}
