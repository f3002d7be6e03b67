package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp

/** A row of items, each [itemWidthFraction] of the block's width, [dividerWidth] apart. */
data class HorizontalScrollBlockAppearance(
    val box: BlockAppearance,
    val itemWidthFraction: Float,
    val dividerWidth: Dp,
) : Appearance
