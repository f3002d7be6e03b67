package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.SpaceAppearance
import li.yapp.sdk.features.atom.domain.entity.group.Group

/** The scrolling body of a page: its groups, top to bottom. */
data class MainSpace(
    val id: String,
    val appearance: SpaceAppearance,
    val groups: List<Group>,
) : AtomObject
