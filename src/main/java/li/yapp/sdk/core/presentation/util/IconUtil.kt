package li.yapp.sdk.core.presentation.util

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Icons of the app's bars and buttons.
 */
object IconUtil {
    /** Shows the icon [resId] in [imageView], tinted [color]. */
    fun setIconImage(imageView: ImageView, @DrawableRes resId: Int, color: Int) {
        imageView.setImageResource(resId)
        imageView.imageTintList = ColorStateList.valueOf(color)
    }
}
