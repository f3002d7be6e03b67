/*
 * Builds a button's look from its own JSON, reusing the background, border and text mappers used
 * for blocks.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonAppearance

class ButtonAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
) {
    /**
     * Unlike a block's box, it has no margin or elevation; the text comes from the nested text
     * JSON.
     */
    fun map(json: AtomAppearanceJSON?): ButtonAppearance = ButtonAppearance(
        backgroundAppearanceMapper.map(json),
        borderAppearanceMapper.map(json),
        json?.padding.toRectDp(),
        json?.cornerRadius.toDp(),
        textAppearanceMapper.map(json?.text),
    )
}
