/*
 * Builds a border: colour transparent when absent or malformed, side widths RectDp.EMPTY when
 * absent.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

class BorderAppearanceMapper {
    fun map(json: AtomAppearanceJSON?): Border =
        Border(json?.borderColor.toColor(), json?.borderWidth.toRectDp())
}
