package li.yapp.sdk.features.atom.domain.entity.appearance

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp

/**
 * A carousel: pages of [itemWidthFraction] of its width, [itemDividerWidth] apart, with arrows
 * and an indicator.
 */
data class CarouselBlockAppearance(
    val box: BlockAppearance,
    val itemWidthFraction: Float,
    val itemDividerWidth: Dp,
    val loopEnabled: Boolean,
    val animationSettings: AnimationSettings,
    val paginationControl: PaginationControl,
    val indicator: Indicator,
) : Appearance {
    data class AnimationSettings(val autoScrollEnabled: Boolean, val autoScrollInterval: Long, val scaleEnabled: Boolean)

    /** The previous/next arrows; a null image uri draws the bundled arrow. */
    data class PaginationControl(val hidden: Boolean, val leftImageUri: Uri?, val rightImageUri: Uri?, val size: Dp, val offset: Dp)

    data class Indicator(
        val hidden: Boolean,
        val position: Position,
        val offset: Dp,
        val shape: Shape,
        val color: Int,
        val activeColor: Int,
        val circleSize: Dp,
        val circleGapX: Dp,
        val lineHeight: Dp,
        val lineWidth: Dp,
        val lineRounded: Boolean,
        val lineGapX: Dp,
    ) {
        enum class Position { OVERLAP, BOTTOM }
        enum class Shape { CIRCLE, LINE }
    }
}
