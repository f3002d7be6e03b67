/*
 * Builds a background whose colour is transparent when missing or unparsable, and whose image is
 * Uri.EMPTY when blank.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

class BackgroundAppearanceMapper {
    fun map(json: AtomAppearanceJSON?): Background =
        Background(json?.backgroundColor.toColor(), json?.backgroundImage.toUri())
}
