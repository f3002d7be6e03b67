package li.yapp.sdk.features.atom.domain.entity.appearance

/** The page's background. */
data class PageAppearance(val background: Background) : Appearance
