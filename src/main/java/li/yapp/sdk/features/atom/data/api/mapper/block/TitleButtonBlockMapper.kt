/*
 * Maps a title-button block: a title with its own tap action, and a button with a separate action.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.data.api.model.AtomBlockJSON
import li.yapp.sdk.features.atom.data.api.model.AtomBlockPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock

class TitleButtonBlockMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /**
     * The title text and the button label are read separately, with no text fallback for the label
     * as in ButtonBlockMapper. The title is paired with action and the button with buttonAction,
     * and each is mapped together with its analytics event.
     */
    fun map(json: AtomBlockJSON, property: AtomBlockPropertyJSON?) = TitleButtonBlock(
        json.id.orEmpty(),
        layoutAppearanceMapper.blockAppearanceMapper.mapTitleButton(json.appearance),
        property?.text.orEmpty(),
        property?.buttonText.orEmpty(),
        property?.icon.toUri(),
        actionMapper.map(property?.action),
        actionMapper.mapEvent(property?.action),
        actionMapper.map(property?.buttonAction),
        actionMapper.mapEvent(property?.buttonAction),
    )
}
