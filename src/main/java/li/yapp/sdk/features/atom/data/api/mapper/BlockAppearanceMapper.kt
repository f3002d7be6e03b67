/*
 * Turns the appearance JSON of each block kind into its appearance object. Every kind starts from
 * mapBox, and some add text, button, image or layout settings. Missing values fall back to fixed
 * defaults, and unknown strings fall back to a default choice, so a null json still gives a
 * complete appearance.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.TitleBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.TitleButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoBlockAppearance

/** The appearance of each kind of block. */
class BlockAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val buttonAppearanceMapper: ButtonAppearanceMapper,
    private val imageAppearanceMapper: ImageAppearanceMapper,
) {
    /**
     * With null json: transparent background and border, empty margin and padding, and zero corner
     * radius and elevation.
     */
    fun mapBox(json: AtomAppearanceJSON?): BlockAppearance = BlockAppearance(
        backgroundAppearanceMapper.map(json),
        borderAppearanceMapper.map(json),
        json?.margin.toRectDp(),
        json?.padding.toRectDp(),
        json?.cornerRadius.toDp(),
        json?.elevation.toDp(),
    )

    /**
     * The text appearance comes from the nested text JSON, not from the block's own fields.
     */
    fun mapTitle(json: AtomAppearanceJSON?) = TitleBlockAppearance(mapBox(json), textAppearanceMapper.map(json?.text))

    fun mapTitleButton(json: AtomAppearanceJSON?) =
        TitleButtonBlockAppearance(mapBox(json), textAppearanceMapper.map(json?.text), buttonAppearanceMapper.map(json?.button))

    fun mapButton(json: AtomAppearanceJSON?): ButtonBlockAppearance {
        val box = mapBox(json)
        // The box is unpacked into separate fields. Matching is exact, so "LEFT" or "Full" falls
        // back to CENTER or CONTENT.
        return ButtonBlockAppearance(
            box.background, box.border, box.margin, box.padding, box.cornerRadius, box.elevation,
            when (json?.buttonAlignment) {
                "left" -> ButtonBlockAppearance.ButtonAlignment.LEFT
                "right" -> ButtonBlockAppearance.ButtonAlignment.RIGHT
                else -> ButtonBlockAppearance.ButtonAlignment.CENTER
            },
            if (json?.buttonWidth == "full") ButtonBlockAppearance.ButtonWidthSetting.FULL else ButtonBlockAppearance.ButtonWidthSetting.CONTENT,
            buttonAppearanceMapper.map(json?.button),
        )
    }

    /** A grid has at least one column. */
    fun mapGrid(json: AtomAppearanceJSON?) = GridBlockAppearance(
        mapBox(json),
        (json?.columnCount ?: 1).coerceAtLeast(1),
        json?.horizontalDividerWidth.toDp(),
        json?.verticalDividerHeight.toDp(),
        json?.fitHeightOfAllCellsInRow ?: false,
    )

    /**
     * Item width defaults to 0.4 and the divider to 0 dp when absent.
     */
    fun mapHorizontalScroll(json: AtomAppearanceJSON?) =
        HorizontalScrollBlockAppearance(mapBox(json), json?.itemWidth ?: 0.4f, json?.dividerWidth.toDp())

    /**
     * Defaults: item width 1, no loop, no auto scroll, interval 3000, no scaling.
     */
    fun mapCarousel(json: AtomAppearanceJSON?) = CarouselBlockAppearance(
        mapBox(json),
        json?.itemWidth ?: 1f,
        json?.dividerWidth.toDp(),
        json?.loop ?: false,
        CarouselBlockAppearance.AnimationSettings(json?.autoScroll ?: false, json?.autoScrollInterval ?: 3000L, json?.scale ?: false),
        json?.arrow.let {
            // Built even when arrow is absent. Missing image strings stay null rather than
            // Uri.EMPTY; the size defaults to 24 dp.
            CarouselBlockAppearance.PaginationControl(
                it?.hidden ?: false, it?.leftImage?.toUri(), it?.rightImage?.toUri(), Dp(it?.size ?: 24f), it?.offset.toDp(),
            )
        },
        json?.indicator.let {
            // Any position other than "bottom" overlaps, and any shape other than "line" is a
            // circle. Colours default to light and dark grey.
            CarouselBlockAppearance.Indicator(
                it?.hidden ?: false,
                if (it?.position == "bottom") CarouselBlockAppearance.Indicator.Position.BOTTOM else CarouselBlockAppearance.Indicator.Position.OVERLAP,
                Dp(it?.offset ?: 8f),
                if (it?.shape == "line") CarouselBlockAppearance.Indicator.Shape.LINE else CarouselBlockAppearance.Indicator.Shape.CIRCLE,
                it?.color.toColor(Color.LTGRAY),
                it?.activeColor.toColor(Color.DKGRAY),
                Dp(it?.size ?: 8f),
                Dp(it?.gap ?: 8f),
                Dp(it?.height ?: 4f),
                Dp(it?.width ?: 20f),
                it?.rounded ?: false,
                Dp(it?.gap ?: 8f),
            )
        },
    )

    /**
     * The nested item gets its own background, corner radius and elevation, apart from the outer
     * box.
     */
    fun mapVideo(json: AtomAppearanceJSON?): VideoBlockAppearance {
        val box = mapBox(json)
        val item = json?.item
        return VideoBlockAppearance(
            box.background, box.border, box.margin, box.padding, box.cornerRadius, box.elevation,
            backgroundAppearanceMapper.map(item), item?.cornerRadius.toDp(), item?.elevation.toDp(),
            json?.fullScreenButtonHidden ?: false,
            json?.soundButtonHidden ?: false,
            json?.videoRepeat ?: false,
            json?.videoRatio.toRatio().takeUnless { it == li.yapp.sdk.core.domain.util.Ratio.AUTO } ?: li.yapp.sdk.core.domain.util.Ratio(16f, 9f),
            imageAppearanceMapper.map(json?.image),
        )
    }

    /**
     * Any size other than "small" or "large", including null, is Medium.
     */
    fun mapPointCard(json: AtomAppearanceJSON?) = PointCardItemAppearance(
        mapBox(json),
        when (json?.size) {
            "small" -> PointCardItemAppearance.Size.Small
            "large" -> PointCardItemAppearance.Size.Large
            else -> PointCardItemAppearance.Size.Medium
        },
        textAppearanceMapper.map(json?.text),
    )
}
