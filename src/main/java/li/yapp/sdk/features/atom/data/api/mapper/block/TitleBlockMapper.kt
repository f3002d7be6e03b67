/*
 * Maps a title block to its look and text, with no tap behaviour.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.model.AtomBlockJSON
import li.yapp.sdk.features.atom.data.api.model.AtomBlockPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock

class TitleBlockMapper(private val layoutAppearanceMapper: LayoutAppearanceMapper) {
    /**
     * The action and event are always the EMPTY ones, so hasAction is false even when the property
     * carries an action. A missing text becomes an empty string.
     */
    fun map(json: AtomBlockJSON, property: AtomBlockPropertyJSON?) = TitleBlock(
        json.id.orEmpty(),
        layoutAppearanceMapper.blockAppearanceMapper.mapTitle(json.appearance),
        property?.text.orEmpty(),
        Action.EMPTY,
        EventAnalytics.EMPTY,
    )
}
