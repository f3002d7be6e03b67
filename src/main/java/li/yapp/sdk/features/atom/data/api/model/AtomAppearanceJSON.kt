package li.yapp.sdk.features.atom.data.api.model

/**
 * The look of a page, space, group, block or item. Every field may be absent; each kind reads
 * the fields that concern it. Colours are "#RRGGBB" or "#AARRGGBB", lengths are dp.
 */
class AtomAppearanceJSON(
    val backgroundColor: String?,
    val backgroundImage: String?,
    val borderColor: String?,
    val borderWidth: AtomRectJSON?,
    val margin: AtomRectJSON?,
    val padding: AtomRectJSON?,
    val cornerRadius: Float?,
    val elevation: Float?,
    val text: AtomTextJSON?,
    val text1: AtomTextJSON?,
    val text1Margin: AtomRectJSON?,
    val text2: AtomTextJSON?,
    val text2Margin: AtomRectJSON?,
    val text3: AtomTextJSON?,
    val text3Margin: AtomRectJSON?,
    val image: AtomImageJSON?,
    val imageMargin: AtomRectJSON?,
    /** A button's own look (button and title-button blocks). */
    val button: AtomAppearanceJSON?,
    /** left, center or right. */
    val buttonAlignment: String?,
    /** content or full. */
    val buttonWidth: String?,
    /** The look of the block's items. */
    val item: AtomAppearanceJSON?,
    val columnCount: Int?,
    val horizontalDividerWidth: Float?,
    val verticalDividerHeight: Float?,
    val fitHeightOfAllCellsInRow: Boolean?,
    /** An item's width as a fraction of the block's width. */
    val itemWidth: Float?,
    val dividerWidth: Float?,
    val loop: Boolean?,
    val autoScroll: Boolean?,
    val autoScrollInterval: Long?,
    val scale: Boolean?,
    val arrow: AtomArrowJSON?,
    val indicator: AtomIndicatorJSON?,
    /** playAllOnce, playAllRepeat, playOneSequential, playOneOnce or playOneRepeat. */
    val videoPlayType: String?,
    /** "width:height", e.g. "16:9". */
    val videoRatio: String?,
    val videoRepeat: Boolean?,
    val fullScreenButtonHidden: Boolean?,
    val soundButtonHidden: Boolean?,
    /** small, medium or large (point card code). */
    val size: String?,
)

class AtomRectJSON(val left: Float?, val top: Float?, val right: Float?, val bottom: Float?)

/** style is normal, bold, italic or boldItalic; align is start, center or end. */
class AtomTextJSON(val color: String?, val size: Float?, val style: String?, val lines: Int?, val align: String?)

/** ratio is "width:height" or absent (the image's own); trim is fit or crop. */
class AtomImageJSON(val ratio: String?, val trim: String?, val noImage: Boolean?, val noImageColor: String?)

class AtomArrowJSON(val hidden: Boolean?, val leftImage: String?, val rightImage: String?, val size: Float?, val offset: Float?)

/** shape is circle or line; position is overlap or bottom. */
class AtomIndicatorJSON(
    val hidden: Boolean?,
    val position: String?,
    val offset: Float?,
    val shape: String?,
    val color: String?,
    val activeColor: String?,
    val size: Float?,
    val gap: Float?,
    val width: Float?,
    val height: Float?,
    val rounded: Boolean?,
)
