/*
 * Turns an item's appearance JSON into the look of its box, image and texts, with trimmed variants
 * for verticalE and videoA items. map builds the full ItemAppearance and hands background, border,
 * image and each text to their own mappers. mapVerticalE and mapVideoA call map first, then copy
 * only the fields their type keeps. A null json is passed on to every helper, so each helper
 * supplies its own defaults.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.ItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoAItemAppearance

/** The appearance of a block's items. */
class ItemAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val imageAppearanceMapper: ImageAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
) {
    /**
     * The first text reads text1 and falls back to the older text field when text1 is absent;
     * text2 and text3 have no such fallback.
     */
    fun map(json: AtomAppearanceJSON?) = ItemAppearance(
        backgroundAppearanceMapper.map(json),
        borderAppearanceMapper.map(json),
        json?.margin.toRectDp(),
        json?.padding.toRectDp(),
        json?.cornerRadius.toDp(),
        json?.elevation.toDp(),
        imageAppearanceMapper.map(json?.image),
        json?.imageMargin.toRectDp(),
        textAppearanceMapper.map(json?.text1 ?: json?.text),
        json?.text1Margin.toRectDp(),
        textAppearanceMapper.map(json?.text2),
        json?.text2Margin.toRectDp(),
        textAppearanceMapper.map(json?.text3),
        json?.text3Margin.toRectDp(),
    )

    fun mapVerticalE(json: AtomAppearanceJSON?): VerticalEItemAppearance {
        val item = map(json)
        // Keeps every ItemAppearance field except image and imageMargin.
        return VerticalEItemAppearance(
            item.background, item.border, item.margin, item.padding, item.cornerRadius, item.elevation,
            item.text1, item.text1Margin, item.text2, item.text2Margin, item.text3, item.text3Margin,
        )
    }

    fun mapVideoA(json: AtomAppearanceJSON?): VideoAItemAppearance {
        val item = map(json)
        // Keeps no margin and no texts. An absent or unrecognised play type gives PLAY_ALL_ONCE,
        // and a ratio that comes out as Ratio.AUTO is replaced by 16:9.
        return VideoAItemAppearance(
            item.background, item.border, item.padding, item.cornerRadius, item.elevation,
            when (json?.videoPlayType) {
                "playAllRepeat" -> VideoAItemAppearance.VideoPlayType.PLAY_ALL_REPEAT
                "playOneSequential" -> VideoAItemAppearance.VideoPlayType.PLAY_ONE_SEQUENTIAL
                "playOneOnce" -> VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE
                "playOneRepeat" -> VideoAItemAppearance.VideoPlayType.PLAY_ONE_REPEAT
                else -> VideoAItemAppearance.VideoPlayType.PLAY_ALL_ONCE
            },
            json?.videoRatio.toRatio().takeUnless { it == Ratio.AUTO } ?: Ratio(16f, 9f),
            item.image,
        )
    }
}
