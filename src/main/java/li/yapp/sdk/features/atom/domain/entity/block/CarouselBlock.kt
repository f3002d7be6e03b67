/*
 * A carousel block of a page, whose items arrive later as a flow of lists rather than all at once.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item

data class CarouselBlock(
    override val id: String,
    override val appearance: CarouselBlockAppearance,
    val items: Flow<List<Item>>,
) : Block
