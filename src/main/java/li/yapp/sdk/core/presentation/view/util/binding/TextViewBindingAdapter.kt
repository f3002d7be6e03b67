package li.yapp.sdk.core.presentation.view.util.binding

import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * With [enabled], the text view is gone while its text is empty, and shown again once it has one.
 */
fun TextView.setGoneIfEmpty(enabled: Boolean) {
    if (!enabled) return
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    doAfterTextChanged { visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
}
