package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance

/** One block of a page, such as a title, a button or a grid of items. */
interface Block : AtomObject {
    val id: String
    val appearance: Appearance
}
