/*
 * Builds a wrapping group's box with the same fields and defaults as BlockAppearanceMapper.mapBox.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.WrapGroupAppearance

class GroupAppearanceMapper {
    /**
     * Background and border are built here directly with the shared conversions, not through their
     * mappers, so a change to those mappers does not reach groups.
     */
    fun map(json: AtomAppearanceJSON?) = WrapGroupAppearance(
        BlockAppearance(
            Background(json?.backgroundColor.toColor(), json?.backgroundImage.toUri()),
            Border(json?.borderColor.toColor(), json?.borderWidth.toRectDp()),
            json?.margin.toRectDp(),
            json?.padding.toRectDp(),
            json?.cornerRadius.toDp(),
            json?.elevation.toDp(),
        )
    )
}
