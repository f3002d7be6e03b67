package li.yapp.sdk.features.auth.presentation.view.util.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/** `app:layout_marginTop`: the top margin in pixels, for the login screen's moving fields. */
@BindingAdapter("layout_marginTop")
fun setMarginTop(view: View, top: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = top
    view.layoutParams = params
}
