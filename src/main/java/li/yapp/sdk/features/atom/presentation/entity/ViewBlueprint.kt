package li.yapp.sdk.features.atom.presentation.entity

/**
 * What a view builder draws; the builder is picked by the blueprint's class.
 */
interface ViewBlueprint {
    companion object {
        /** A blank (for the empty cells of a grid's last row); no builder draws it. */
        val EMPTY: ViewBlueprint = object : ViewBlueprint {}
    }
}
