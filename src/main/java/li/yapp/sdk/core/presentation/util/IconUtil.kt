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

    /**
     * The round translucent cushion drawn behind an icon on top of images; [alpha] (0 to 1) is added
     * to its base opacity.
     */
    fun createZabuton(context: Context, alpha: Float): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.argb(((0.3f + alpha).coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0))
    }
}
