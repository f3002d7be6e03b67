package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
import li.yapp.sdk.features.atom.data.api.model.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.model.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace

/**
 * Joins a page's layout and property into the page: each group's block gets the contents the
 * property holds under the block's id. A group without a block is left out.
 */
class LayoutMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val blockMapper: BlockMapper,
) {
    fun map(layout: AtomLayoutJSON, property: AtomPropertyJSON): BasicPage {
        val space = layout.mainSpace
        return BasicPage(
            layout.id.orEmpty(),
            property.title.orEmpty(),
            layoutAppearanceMapper.pageAppearanceMapper.map(layout.appearance),
            MainSpace(
                space?.id.orEmpty(),
                layoutAppearanceMapper.spaceAppearanceMapper.map(space?.appearance),
                space?.groups.orEmpty().mapNotNull { group ->
                    val block = group.block ?: return@mapNotNull null
                    WrapGroup(
                        group.id.orEmpty(),
                        layoutAppearanceMapper.groupAppearanceMapper.map(group.appearance),
                        blockMapper.map(block, property.blocks?.get(block.id)),
                    )
                },
            ),
        )
    }
}
