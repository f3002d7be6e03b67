package li.yapp.sdk.features.atom.presentation.entity

/** A message in place of items (none to show, or of an unknown kind). */
data class EmptyItemViewBlueprint(val message: String) : ViewBlueprint
