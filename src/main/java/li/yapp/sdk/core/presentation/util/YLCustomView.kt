package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.view.View
import android.widget.Button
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
}
