package li.yapp.sdk.core.presentation.view

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * An activity that shows one detail screen (a coupon, a book's pages) over the tabs, with the
 * messages its screens show at its bottom.
 */
open class YLFragmentBaseActivity : YLFragmentActivity() {
    /** A short message at the bottom of the activity's content. */
    fun showMessageSnackbar(@StringRes resId: Int) {
        Snackbar.make(findViewById<View>(android.R.id.content), resId, Snackbar.LENGTH_LONG).show()
    }
}
