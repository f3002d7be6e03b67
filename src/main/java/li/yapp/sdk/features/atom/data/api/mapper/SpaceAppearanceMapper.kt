/*
 * Builds a space's look from the shared background mapper plus its padding; every other appearance
 * field is ignored.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.SpaceAppearance

class SpaceAppearanceMapper(private val backgroundAppearanceMapper: BackgroundAppearanceMapper) {
    fun map(json: AtomAppearanceJSON?) = SpaceAppearance(backgroundAppearanceMapper.map(json), json?.padding.toRectDp())
}
