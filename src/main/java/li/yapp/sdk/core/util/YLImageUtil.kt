package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri

object YLImageUtil {
    /** An image size in pixels. A size without area is empty. */
    data class Size(val width: Int, val height: Int) {
        val isEmpty: Boolean get() = width <= 0 || height <= 0
    }

    private val sizeInFileName = Regex("""_(\d+)x(\d+)\.\w+$""")

    /**
     * The size an image URL names at the end of its file name, `<name>_<width>x<height>.<ext>`,
     * e.g. `.../photo_640x480.jpg`; one wider than the window is scaled down to the window width,
     * keeping its aspect ratio. Null when the URL names no size.
     */
    fun parseImageUrlToSize(context: Context, url: String): Size? {
        val match = sizeInFileName.find(Uri.parse(url).path ?: return null) ?: return null
        val width = match.groupValues[1].toIntOrNull() ?: return null
        val height = match.groupValues[2].toIntOrNull() ?: return null
        if (width <= 0 || height <= 0) return null
        val maxWidth = YLWindowUtil.getWindowDisplay(context).x
        if (width <= maxWidth) return Size(width, height)
        return Size(maxWidth, (height.toLong() * maxWidth / width).toInt().coerceAtLeast(1))
    }
}
