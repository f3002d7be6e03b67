package li.yapp.sdk.features.atom.presentation.entity

/** Shown instead of a page that could not be read. */
data class ErrorViewBlueprint(val message: String) : ViewBlueprint
