package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp

/** A grid of items in [columnCount] columns, with dividers between cells. */
data class GridBlockAppearance(
    val box: BlockAppearance,
    val columnCount: Int,
    val horizontalDividerWidth: Dp,
    val verticalDividerHeight: Dp,
    val fitHeightOfAllCellsInRow: Boolean,
) : Appearance
