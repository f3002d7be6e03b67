package li.yapp.sdk.features.atom.presentation.entity

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * A row of items scrolled sideways; [content] arrives once the block's data is read, and
 * [itemWidthFractionHint] sizes the space held until then.
 */
data class HorizontalScrollViewBlueprint(
    val content: Flow<Content?>,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val itemWidthFractionHint: Float,
    val dividerWidth: Dp,
) : ViewBlueprint {
    data class Content(val padding: RectDp, val items: List<Item>, val itemWidthFraction: Float)

    data class Item(val blueprint: ViewBlueprint)
}
