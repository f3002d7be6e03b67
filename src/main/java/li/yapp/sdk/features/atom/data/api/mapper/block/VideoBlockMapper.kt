/*
 * Maps a video block to its look, the video's uri and a placeholder uri.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.data.api.model.AtomBlockJSON
import li.yapp.sdk.features.atom.data.api.model.AtomBlockPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock

class VideoBlockMapper(private val layoutAppearanceMapper: LayoutAppearanceMapper) {
    /**
     * No other property field is read. A missing property passes null to both toUri calls.
     */
    fun map(json: AtomBlockJSON, property: AtomBlockPropertyJSON?) = VideoBlock(
        json.id.orEmpty(),
        layoutAppearanceMapper.blockAppearanceMapper.mapVideo(json.appearance),
        property?.videoUrl.toUri(),
        property?.placeholderUrl.toUri(),
    )
}
