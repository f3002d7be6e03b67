package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R

/** A snackbar telling a request failed, with a retry action running [listener]. */
fun Activity.makeRequestErrorSnackbar(view: View, listener: View.OnClickListener): Snackbar? =
    Snackbar.make(view, getString(R.string.form2_request_error), Snackbar.LENGTH_INDEFINITE)
        .setAction(getString(R.string.form2_retry), listener)

/** A snackbar showing [message] for [duration]. */
fun Activity.makeSnackbar(view: View, message: String, duration: Int): Snackbar? =
    Snackbar.make(view, message, duration)
