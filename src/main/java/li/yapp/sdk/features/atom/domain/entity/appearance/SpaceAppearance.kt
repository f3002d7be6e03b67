package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.RectDp

/** A space's background and the padding around its groups. */
data class SpaceAppearance(val background: Background, val padding: RectDp) : Appearance
