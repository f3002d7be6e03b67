package li.yapp.sdk.core.domain.util

/**
 * Four lengths, one per edge, such as a view's margin or padding.
 */
data class RectDp(val left: Dp = 0.dp, val top: Dp = 0.dp, val right: Dp = 0.dp, val bottom: Dp = 0.dp) {
    operator fun plus(other: RectDp) = RectDp(left + other.left, top + other.top, right + other.right, bottom + other.bottom)

    /** Whether any edge is not zero. */
    val isSet: Boolean get() = this != EMPTY

    val min: Dp get() = minOf(left, top, right, bottom)
    val max: Dp get() = maxOf(left, top, right, bottom)
    val areAllEdgeValuesSame: Boolean get() = left == top && top == right && right == bottom

    companion object {
        val EMPTY = RectDp()
    }
}
