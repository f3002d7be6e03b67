package li.yapp.sdk.features.atom.domain.entity.appearance

/** A wrap group's box around its one block. */
data class WrapGroupAppearance(val box: BlockAppearance) : Appearance
