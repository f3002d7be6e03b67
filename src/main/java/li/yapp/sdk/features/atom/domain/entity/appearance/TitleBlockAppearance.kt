package li.yapp.sdk.features.atom.domain.entity.appearance

/** A title block: its box and its text. */
data class TitleBlockAppearance(val box: BlockAppearance, val text: Text) : Appearance
