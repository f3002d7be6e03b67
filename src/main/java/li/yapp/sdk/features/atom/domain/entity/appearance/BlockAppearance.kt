package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * The box every block is drawn in: background, border, margin, padding, corners and shadow.
 */
data class BlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
) : Appearance {
    companion object {
        val EMPTY = BlockAppearance(Background.EMPTY, Border.EMPTY, RectDp.EMPTY, RectDp.EMPTY, Dp(0f), Dp(0f))
    }
}
