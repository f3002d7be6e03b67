package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.domain.entity.appearance.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item

/** A grid whose [items] arrive from the block's data once it is read. */
data class GridBlock(
    override val id: String,
    override val appearance: GridBlockAppearance,
    val items: Flow<List<Item>>,
) : Block
