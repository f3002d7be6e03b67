package li.yapp.sdk.features.atom.presentation.entity

/** The loading screen, shown until the page is read. */
object ProgressViewBlueprint : ViewBlueprint
