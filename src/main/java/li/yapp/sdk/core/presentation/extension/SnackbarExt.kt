package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R

/** A short message at the bottom of [view]. */
fun Activity.makeSnackbar(view: View, @StringRes resId: Int): Snackbar =
    Snackbar.make(view, resId, Snackbar.LENGTH_LONG)

/** A snackbar showing [message] for [duration]. */
fun Activity.makeSnackbar(view: View, message: String, duration: Int): Snackbar =
    Snackbar.make(view, message, duration)

/** The "could not load" message that stays until [retry] (its action) is tapped. */
fun Activity.makeRequestErrorSnackbar(view: View, retry: View.OnClickListener): Snackbar =
    Snackbar.make(view, R.string.common_message_request_error, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.common_text_retry, retry)

/** [message] with an [action] button running [listener]; null when the activity is finishing. */
fun Activity.makeActionSnackbar(view: View, @StringRes message: Int, @StringRes action: Int, listener: View.OnClickListener): Snackbar? {
    if (isFinishing) return null
    return Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(action, listener)
}
