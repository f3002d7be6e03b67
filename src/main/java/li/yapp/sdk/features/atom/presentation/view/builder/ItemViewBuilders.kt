/*
 * Builds item views in code from item blueprints, each as a tappable box around an optional image
 * and a list of texts. Each public builder checks its blueprint's type with expectView and packs
 * the blueprint's fields into an ItemBox, an optional ItemViewImage and a list of ItemViewText. It
 * hands them to buildItemView. That function makes a FrameLayout root for the box and a
 * LinearLayout inside it for the image and texts. The background and border are drawn through
 * BackgroundLoader, and the image loads later through ImageLoader. Taps reach the
 * DispatchingClickListener built from the blueprint only when its action is set.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import app.ui.clicklisteners.DispatchingClickListener
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** The box of an item view: margin, border, shadow, background, corners, padding and tap. */
private class ItemBox(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background,
    val cornerRadius: Dp, val padding: RectDp, val action: Action,
)

/**
 * An image element: its look, its margin inside the item, and the URI ImageLoader fetches.
 */
private class ItemViewImage(val appearance: Image, val margin: RectDp, val uri: Uri)

/**
 * A text element: its look, its margin inside the item, and the string shown.
 */
private class ItemViewText(val appearance: Text, val margin: RectDp, val text: String)

/**
 * An item view built in code, like the inflated item layouts: a root holding the box, and inside
 * it the elements, the image (if any) above the texts or, when [horizontal], beside them.
 */
private fun buildItemView(
    context: Context,
    backgroundLoader: BackgroundLoader,
    imageLoader: ImageLoader?,
    box: ItemBox,
    image: ItemViewImage?,
    texts: List<ItemViewText>,
    horizontal: Boolean,
    layoutParamsHint: ViewGroup.LayoutParams,
    coroutineScope: CoroutineScope,
    onTap: View.OnClickListener,
): View {
    /**
     * The root carries the item's outer box, so it gets the margin, shadow, background and tap,
     * while the inner LinearLayout holds the content.
     */
    val root = FrameLayout(context)
    /**
     * The hint is assigned before setMargin, because margins live in the view's layout params and
     * a later assignment would replace them.
     */
    root.layoutParams = layoutParamsHint
    root.setMargin(box.margin)
    /**
     * Padding the root by the border width keeps the content off the border that BackgroundLoader
     * draws on the root.
     */
    root.setPadding(box.border.width)
    root.elevation = box.elevation.toPixel(root.resources).toFloat()
    backgroundLoader.loadBackground(root, coroutineScope, box.background.color, box.background.imageUri, box.border.color, box.border.width, box.cornerRadius)
    /**
     * Only an item with an action gets the listener; otherwise the root is disabled, so a tap on
     * it does nothing.
     */
    if (box.action.hasAction) {
        root.setOnClickListener(onTap)
    } else {
        root.isEnabled = false
    }

    /**
     * Elements run side by side for the horizontal item and top to bottom for the rest, inside the
     * box's padding.
     */
    val elements = LinearLayout(context).apply {
        orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        setPadding(box.padding)
        // The content is clipped to the inner curve of the border, its radius minus the thinnest
        // border side. For example, an 8 dp corner with a 1 dp thinnest side clips at 7 dp.
        // Without a border or a corner radius, nothing is clipped.
        if (box.border.width.isSet && box.cornerRadius > 0.dp) {
            clipToRoundedCorner((box.cornerRadius - box.border.width.min).toPixel(resources).toFloat())
        }
    }
    /**
     * The elements fill the root's width and wrap their height, so the root grows with its texts.
     */
    root.addView(elements, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    /**
     * An image is added only when both an image and a loader are given; the D and E builders pass
     * null for both.
     */
    if (image != null && imageLoader != null) {
        val imageView = ImageView(context)
        // Side by side, the image gets weight 1 against the text column's weight 2, so it takes a
        // third of the width. For example, 300 px gives 100 px to the image and 200 px to the
        // texts. Stacked, it fills the width.
        elements.addView(
            imageView,
            if (horizontal) LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            else LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        // The margin is set after addView, so the params passed to addView carry it rather than
        // replacing it.
        imageView.applyAppearance(image.appearance)
        imageView.setMargin(image.margin)
        // The placeholder's fallback ratio is picked from the image's own ratio. An AUTO ratio
        // gives a 1:1 fallback, so a failed image still takes height. Any fixed ratio passes AUTO,
        // so loadImage leaves the height alone.
        imageLoader.loadImage(
            imageView, image.uri, image.appearance.showNoImagePlaceHolder, image.appearance.noImageBackgroundColor,
            if (image.appearance.aspectRatio == Ratio.AUTO) Ratio(1f, 1f) else Ratio.AUTO,
        )
    }
    /**
     * Beside an image, the texts need their own vertical column. In every other case they go
     * straight into the elements layout.
     */
    val textContainer = if (horizontal && image != null) {
        LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            .also { elements.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f)) }
    } else {
        elements
    }
    /**
     * Texts are added in list order, each filling the width. An empty list, as from
     * ImageItemAViewBuilder, adds none.
     */
    texts.forEach { spec ->
        val textView = TextView(context)
        // Added before its margin is set, for the same reason as the image view.
        textContainer.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        textView.applyAppearance(spec.appearance)
        textView.setMargin(spec.margin)
        textView.text = spec.text
    }
    return root
}

/**
 * Casts the blueprint to the type a builder handles, or throws. For example, a mismatch in
 * HorizontalItemAViewBuilder throws "HorizontalItemAViewBuilder only supports
 * HorizontalItemAViewBlueprint."
 */
private inline fun <reified T : ViewBlueprint> ViewBlueprint.expectView(builder: Any): T =
    this as? T ?: throw InvalidParameterException("${builder.javaClass.simpleName} only supports ${T::class.java.simpleName}.")

/**
 * Builds a horizontal item with the image beside a single text.
 */
class HorizontalItemAViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View =
        with(blueprint.expectView<HorizontalItemAViewBlueprint>(this)) {
            // Inside with, this is the blueprint, not the builder, so the click listener receives
            // the blueprint.
            buildItemView(
                context, backgroundLoader, imageLoader, ItemBox(margin, border, elevation, background, cornerRadius, padding, action),
                ItemViewImage(imageAppearance, imageViewMargin, imageUri), listOf(ItemViewText(textAppearance, textViewMargin, text)),
                true, layoutParamsHint, coroutineScope, DispatchingClickListener(2, atomInterface, this),
            )
        }
}

/**
 * Builds a vertical item with the image above two texts.
 */
class VerticalItemBViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View =
        with(blueprint.expectView<VerticalItemBViewBlueprint>(this)) {
            buildItemView(
                context, backgroundLoader, imageLoader, ItemBox(margin, border, elevation, background, cornerRadius, padding, action),
                ItemViewImage(imageAppearance, imageViewMargin, imageUri),
                listOf(ItemViewText(text1Appearance, textView1Margin, text1), ItemViewText(text2Appearance, textView2Margin, text2)),
                false, layoutParamsHint, coroutineScope, DispatchingClickListener(9, atomInterface, this),
            )
        }
}

/**
 * Builds a vertical item with the image above three texts.
 */
class VerticalItemCViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View =
        with(blueprint.expectView<VerticalItemCViewBlueprint>(this)) {
            buildItemView(
                context, backgroundLoader, imageLoader, ItemBox(margin, border, elevation, background, cornerRadius, padding, action),
                ItemViewImage(imageAppearance, imageViewMargin, imageUri),
                listOf(
                    ItemViewText(text1Appearance, textView1Margin, text1), ItemViewText(text2Appearance, textView2Margin, text2),
                    ItemViewText(text3Appearance, textView3Margin, text3),
                ),
                false, layoutParamsHint, coroutineScope, DispatchingClickListener(10, atomInterface, this),
            )
        }
}

/**
 * Builds a vertical item of two texts without an image, so it needs no ImageLoader.
 */
class VerticalItemDViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View =
        with(blueprint.expectView<VerticalItemDViewBlueprint>(this)) {
            buildItemView(
                context, backgroundLoader, null, ItemBox(margin, border, elevation, background, cornerRadius, padding, action), null,
                listOf(ItemViewText(text1Appearance, textView1Margin, text1), ItemViewText(text2Appearance, textView2Margin, text2)),
                false, layoutParamsHint, coroutineScope, DispatchingClickListener(11, atomInterface, this),
            )
        }
}

/**
 * Builds a vertical item of three texts without an image.
 */
class VerticalItemEViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View =
        with(blueprint.expectView<VerticalItemEViewBlueprint>(this)) {
            buildItemView(
                context, backgroundLoader, null, ItemBox(margin, border, elevation, background, cornerRadius, padding, action), null,
                listOf(
                    ItemViewText(text1Appearance, textView1Margin, text1), ItemViewText(text2Appearance, textView2Margin, text2),
                    ItemViewText(text3Appearance, textView3Margin, text3),
                ),
                false, layoutParamsHint, coroutineScope, DispatchingClickListener(12, atomInterface, this),
            )
        }
}

/**
 * Builds an item holding only the image, with an empty text list.
 */
class ImageItemAViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View =
        with(blueprint.expectView<ImageItemAViewBlueprint>(this)) {
            buildItemView(
                context, backgroundLoader, imageLoader, ItemBox(margin, border, elevation, background, cornerRadius, padding, action),
                ItemViewImage(imageAppearance, imageViewMargin, imageUri), emptyList(),
                false, layoutParamsHint, coroutineScope, DispatchingClickListener(5, atomInterface, this),
            )
        }
}
