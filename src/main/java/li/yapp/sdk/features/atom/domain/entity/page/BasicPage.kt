package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.PageAppearance
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace

/** A page with a title and one main space. */
data class BasicPage(
    val id: String,
    val title: String,
    val appearance: PageAppearance,
    val mainSpace: MainSpace,
) : AtomObject
