package li.yapp.sdk.features.atom.domain.entity.appearance

/** The look of a page, space, group, block or item. */
interface Appearance
