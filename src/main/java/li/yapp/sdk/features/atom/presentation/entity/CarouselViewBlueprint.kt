/*
 * Describes a carousel to its builder: the box around it (padding, background, border, margin,
 * corners, shadow), whether it loops, the gap between items, animation, paging control and
 * indicator. The items themselves come later through a flow, each emission replacing the last.
 */
package li.yapp.sdk.features.atom.presentation.entity

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance

/** Pages of items swiped sideways; [content] arrives once the block's data is read. */
data class CarouselViewBlueprint(
    val content: Flow<Content>,
    val padding: RectDp,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val loopEnabled: Boolean,
    val itemDividerWidth: Dp,
    val animationSettings: CarouselBlockAppearance.AnimationSettings,
    val paginationControl: CarouselBlockAppearance.PaginationControl,
    val indicator: CarouselBlockAppearance.Indicator,
) : ViewBlueprint {
    /**
     * One emission of the carousel's items: their blueprints and the share of the carousel's width
     * that each item takes.
     */
    data class Content(val items: List<ViewBlueprint>, val itemWidthFraction: Float)
}
