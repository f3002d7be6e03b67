package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** Turns a page, space, group or block into what draws it. */
interface ViewBlueprintMapper {
    fun map(atomObject: AtomObject): ViewBlueprint
}

/** Turns the [index]th item of [block] into what draws it. */
interface ItemViewBlueprintMapper {
    fun map(block: Block, index: Int, item: Item): ViewBlueprint
}
