/*
 * Holds a button block's box, where its button sits, how the button's width is set, and the look
 * of the button itself.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

data class ButtonBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val buttonAlignment: ButtonAlignment,
    val buttonWidthSetting: ButtonWidthSetting,
    val button: ButtonAppearance,
) : Appearance {
    enum class ButtonAlignment { LEFT, CENTER, RIGHT }
    enum class ButtonWidthSetting { CONTENT, FULL }
}
