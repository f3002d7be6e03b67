package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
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

    /** A round, translucent white cushion to lay behind an icon, its corners [radius] px. */
    fun createZabuton(context: Context, radius: Float): Drawable = GradientDrawable().apply {
        shape = if (radius > 0f) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
        cornerRadius = radius
        setColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF))
    }
}
