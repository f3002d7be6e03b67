package li.yapp.sdk.features.atom.presentation.entity

/** Children stacked over one another. */
data class FrameLayoutBlueprint(val children: List<ViewBlueprint>) : ViewBlueprint
