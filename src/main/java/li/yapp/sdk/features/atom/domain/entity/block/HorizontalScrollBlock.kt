/*
 * A block of items scrolled sideways; as in the grid and carousel blocks, its items come as a flow
 * of lists.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item

data class HorizontalScrollBlock(
    override val id: String,
    override val appearance: HorizontalScrollBlockAppearance,
    val items: Flow<List<Item>>,
) : Block
