package li.yapp.sdk.features.atom.domain.entity.appearance

/** A point card's code: its [size] and the look of the card number under it. */
data class PointCardItemAppearance(val box: BlockAppearance, val size: Size, val text: Text) : Appearance {
    enum class Size { Small, Medium, Large }
}
