/*
 * Carries a search's sale toggles with the text and colour settings of their buttons;
 * getBackgroundDrawable builds a new rounded box for either state on every call, so callers do not
 * share one drawable.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.components

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

/** The sale toggles of a search and how their check buttons look. */
data class SearchSaleInfo(val toggles: List<QueryParamInfo.Toggle>, val appearance: Appearance) {
    data class Appearance(
        val selectedTextSize: Float,
        val selectedTextColor: Int,
        val selectedTextWeight: Int,
        val selectedBackgroundColor: Int,
        val unselectedTextSize: Float,
        val unselectedTextColor: Int,
        val unselectedTextWeight: Int,
        val unselectedBackgroundColor: Int,
        val borderColor: Int,
    )

    /**
     * Only the fill colour depends on isSelected; radius, stroke width and border colour are the
     * same in both states.
     */
    fun getBackgroundDrawable(resources: Resources, isSelected: Boolean): Drawable = GradientDrawable().apply {
        val metrics = resources.displayMetrics
        /**
         * Corner radius is 4 dp converted with the display metrics; at density 3 it becomes 12 px.
         */
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics)
        setColor(if (isSelected) appearance.selectedBackgroundColor else appearance.unselectedBackgroundColor)
        /**
         * The stroke width is truncated to whole pixels: 1 dp at density 1.5 gives 1.5, so 1 px.
         */
        setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics).toInt(), appearance.borderColor)
    }
}
