package li.yapp.sdk.features.point2.domain.entity

/** How a point text is drawn: colour, size in sp, Typeface style and Gravity alignment. */
data class TextAppearance(val color: Int, val size: Float, val style: Int, val align: Int)
