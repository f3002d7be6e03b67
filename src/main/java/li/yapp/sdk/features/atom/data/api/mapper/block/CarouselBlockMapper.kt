/*
 * Maps a carousel block to its carousel look and a flow of its items.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.data.api.model.AtomBlockJSON
import li.yapp.sdk.features.atom.data.api.model.AtomBlockPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock

class CarouselBlockMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /**
     * Items are read from the property's dataUrl and drawn with the block appearance's item field,
     * so a missing property gives no items.
     */
    fun map(json: AtomBlockJSON, property: AtomBlockPropertyJSON?) = CarouselBlock(
        json.id.orEmpty(),
        layoutAppearanceMapper.blockAppearanceMapper.mapCarousel(json.appearance),
        itemMapper.map(json.itemType, json.appearance?.item, property?.dataUrl),
    )
}
