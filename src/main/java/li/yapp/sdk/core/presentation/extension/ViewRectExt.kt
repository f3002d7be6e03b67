package li.yapp.sdk.core.presentation.extension

import android.view.View
import li.yapp.sdk.core.domain.util.RectDp

/** The view's margin, as a property. */
var View.margin: RectDp
    get() = getMargin()
    set(value) = setMargin(value)

/** The view's padding, as a property. */
var View.padding: RectDp
    get() = getPadding()
    set(value) = setPadding(value)
