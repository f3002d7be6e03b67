/*
 * Holds the colours, sizes and styles of a category row in its selected and unselected states;
 * every getter picks one of a pair of fields from a single flag, and the title size alone is
 * converted, from sp to pixels, using the display metrics.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.appearance

import android.content.res.Resources
import android.util.TypedValue

/** How the rows of a category (single selection) list look, selected or not. */
data class SearchSelectionAppearance(val list: ListAppearance) {
    /**
     * Sizes stay in sp until getTitleSize; with a scaled density of 2, a 14 sp title becomes 28
     * px.
     */
    data class ListAppearance(
        val backgroundColor: Int,
        val selectedBackgroundColor: Int,
        val titleColor: Int,
        val selectedTitleColor: Int,
        /** In sp. */
        val titleSize: Float,
        val selectedTitleSize: Float,
        /** A Typeface style. */
        val titleStyle: Int,
        val selectedTitleStyle: Int,
        val accessoryArrowIconColor: Int,
        val accessoryCheckIconColor: Int,
    ) {
        /**
         * True gives the selected variant; the same flag rule holds for the other getters.
         */
        fun getBackgroundColor(isSelect: Boolean) = if (isSelect) selectedBackgroundColor else backgroundColor

        fun getTitleColor(isSelect: Boolean) = if (isSelect) selectedTitleColor else titleColor

        /** In pixels. */
        fun getTitleSize(resources: Resources, isSelect: Boolean): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, if (isSelect) selectedTitleSize else titleSize, resources.displayMetrics
        )

        fun getTitleStyle(isSelect: Boolean) = if (isSelect) selectedTitleStyle else titleStyle
    }
}
