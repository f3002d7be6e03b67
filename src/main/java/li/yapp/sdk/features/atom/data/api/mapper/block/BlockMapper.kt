/*
 * Picks the mapper for a layout block by its type string and passes it the block with the property
 * found under the block's id. Each known type has exactly one mapper. The property may be null,
 * and each mapper then applies its own defaults.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.model.AtomBlockJSON
import li.yapp.sdk.features.atom.data.api.model.AtomBlockPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock

/** A block of the layout, with its property, by its type; an unknown type gives an UnknownBlock. */
class BlockMapper(
    private val gridBlockMapper: GridBlockMapper,
    private val horizontalScrollBlockMapper: HorizontalScrollBlockMapper,
    private val carouselBlockMapper: CarouselBlockMapper,
    private val titleBlockMapper: TitleBlockMapper,
    private val titleButtonBlockMapper: TitleButtonBlockMapper,
    private val buttonBlockMapper: ButtonBlockMapper,
    private val pointCardBlockMapper: PointCardBlockMapper,
    private val videoBlockMapper: VideoBlockMapper,
) {
    /**
     * Matching is exact and case-sensitive. An absent or unrecognised type is kept rather than
     * dropped: it becomes an UnknownBlock with the empty block look, the block's id and its raw
     * type (empty when absent), and the property is not read.
     */
    fun map(json: AtomBlockJSON, property: AtomBlockPropertyJSON?): Block = when (json.type) {
        "grid" -> gridBlockMapper.map(json, property)
        "horizontalScroll" -> horizontalScrollBlockMapper.map(json, property)
        "carousel" -> carouselBlockMapper.map(json, property)
        "title" -> titleBlockMapper.map(json, property)
        "titleButton" -> titleButtonBlockMapper.map(json, property)
        "button" -> buttonBlockMapper.map(json, property)
        "pointCard" -> pointCardBlockMapper.map(json, property)
        "video" -> videoBlockMapper.map(json, property)
        else -> UnknownBlock(json.id.orEmpty(), BlockAppearance.EMPTY, json.type.orEmpty())
    }
}
