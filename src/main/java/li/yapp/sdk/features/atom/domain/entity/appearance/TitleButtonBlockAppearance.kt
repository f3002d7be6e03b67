package li.yapp.sdk.features.atom.domain.entity.appearance

/** A title with a button beside it: the block's box, the title's text and the button's look. */
data class TitleButtonBlockAppearance(val box: BlockAppearance, val title: Text, val button: ButtonAppearance) : Appearance
