package li.yapp.sdk.features.atom.presentation.entity

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * Children in a row or a column, in a box. A child of [Child.weight] above 0 shares the space
 * left by the others.
 */
data class LinearLayoutBlueprint(
    val orientation: Orientation,
    val children: List<Child>,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
) : ViewBlueprint {
    enum class Orientation { Horizontal, Vertical }

    data class Child(val blueprint: ViewBlueprint, val weight: Float = 0f)
}
