/*
 * Builds a page's look from its appearance JSON; only the background colour and background image
 * are read.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.PageAppearance

class PageAppearanceMapper {
    fun map(json: AtomAppearanceJSON?) = PageAppearance(Background(json?.backgroundColor.toColor(), json?.backgroundImage.toUri()))
}
