/*
 * Maps a button block to its button look, label, icon, tap action and that action's analytics
 * event.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.data.api.model.AtomBlockJSON
import li.yapp.sdk.features.atom.data.api.model.AtomBlockPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock

class ButtonBlockMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /**
     * The label prefers buttonText and falls back to text, and is empty when both are absent. The
     * action and its event both come from the same property action.
     */
    fun map(json: AtomBlockJSON, property: AtomBlockPropertyJSON?) = ButtonBlock(
        json.id.orEmpty(),
        layoutAppearanceMapper.blockAppearanceMapper.mapButton(json.appearance),
        (property?.buttonText ?: property?.text).orEmpty(),
        property?.icon.toUri(),
        actionMapper.map(property?.action),
        actionMapper.mapEvent(property?.action),
    )
}
