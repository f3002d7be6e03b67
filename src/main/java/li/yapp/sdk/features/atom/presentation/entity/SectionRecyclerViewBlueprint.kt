/*
 * Describes a vertical list of grid sections to its builder, with the list's own box around them.
 * The sections arrive through a flow. Section.of lets a caller pass a block's box and get its
 * margin, padding, border, corners, shadow and background copied into a flat section, so only the
 * items, columns and dividers need be given.
 */
package li.yapp.sdk.features.atom.presentation.entity

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance

/**
 * A vertical list of sections, each a grid of items in [Section.columnCount] columns.
 */
data class SectionRecyclerViewBlueprint(
    val sections: Flow<List<Section>>,
    val padding: RectDp,
    val margin: RectDp,
    val elevation: Dp,
    val backgroundColor: Int,
    val backgroundImageUri: Uri,
    val borderColor: Int,
    val borderWidth: RectDp,
    val cornerRadius: Dp,
) : ViewBlueprint {
    /**
     * One grid section, its box values held flat. For example, 5 items in 2 columns give lineCount
     * (5 + 2 - 1) / 2 = 3 rows.
     */
    data class Section(
        val items: List<Item>,
        val columnCount: Int,
        val margin: RectDp,
        val padding: RectDp,
        val borderWidth: RectDp,
        val horizontalDividerWidth: Dp,
        val verticalDividerHeight: Dp,
        val cornerRadius: Dp,
        val elevation: Dp,
        val backgroundColor: Int,
        val backgroundImageUri: Uri,
        val borderColor: Int,
        val fitHeightOfAllCellsInRow: Boolean,
    ) {
        /** Rows, counting the blank cells that fill the first row up. */
        val lineCount: Int get() = (items.size + columnCount - 1) / columnCount

        /**
         * Border width and color come from box.border, and background color and image from
         * box.background. The defaults are one column, no dividers, and cells not stretched to
         * their row's height.
         */
        companion object {
            /** A section of [columnCount] columns drawn in the box [box]. */
            fun of(
                items: List<Item>,
                box: BlockAppearance,
                columnCount: Int = 1,
                horizontalDividerWidth: Dp = Dp(0f),
                verticalDividerHeight: Dp = Dp(0f),
                fitHeightOfAllCellsInRow: Boolean = false,
            ) = Section(
                items, columnCount, box.margin, box.padding, box.border.width, horizontalDividerWidth, verticalDividerHeight,
                box.cornerRadius, box.elevation, box.background.color, box.background.imageUri, box.border.color,
                fitHeightOfAllCellsInRow,
            )
        }
    }

    /**
     * A cell of a section: the blueprint it draws and its own margin, which is none by default.
     */
    data class Item(val blueprint: ViewBlueprint, val margin: RectDp = RectDp.EMPTY)
}
