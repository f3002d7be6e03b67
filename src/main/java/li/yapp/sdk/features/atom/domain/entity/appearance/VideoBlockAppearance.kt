package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp

/**
 * VideoBlockAtom appearance
 */
data class VideoBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val itemBackground: Background,
    val itemCornerRadius: Dp,
    val itemElevation: Dp,
    val fullScreenButtonHidden: Boolean,
    val soundButtonHidden: Boolean,
    val videoRepeatEnabled: Boolean,
    val videoAspectRatio: Ratio,
    val placeholder: Image
) : Appearance
