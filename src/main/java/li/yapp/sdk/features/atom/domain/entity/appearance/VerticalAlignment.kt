package li.yapp.sdk.features.atom.domain.entity.appearance

/** Where content sits vertically in its container. */
enum class VerticalAlignment { Top, Center, Bottom }
