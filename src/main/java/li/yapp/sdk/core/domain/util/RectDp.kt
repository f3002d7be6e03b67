package li.yapp.sdk.core.domain.util

/**
 * Four lengths, one per edge, such as a view's margin or padding.
 */
data class RectDp(val left: Dp, val top: Dp, val right: Dp, val bottom: Dp)
