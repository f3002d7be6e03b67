package li.yapp.sdk.core.domain.util

/**
 * An aspect ratio, width to height; [AUTO] takes the ratio of the content itself.
 */
data class Ratio(val width: Float, val height: Float) {
    /** Width divided by height, as Compose's aspectRatio takes it. */
    val widthRatio: Float get() = width / height

    companion object {
        val AUTO = Ratio(0f, 0f)
    }
}
