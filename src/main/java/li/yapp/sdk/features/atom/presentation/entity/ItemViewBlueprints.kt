package li.yapp.sdk.features.atom.presentation.entity

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/** Image beside one text. */
data class HorizontalItemAViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val imageAppearance: Image, val imageViewMargin: RectDp, val imageUri: Uri,
    val textAppearance: Text, val textViewMargin: RectDp, val text: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** Image beside two texts. */
data class HorizontalItemBViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val imageAppearance: Image, val imageViewMargin: RectDp, val imageUri: Uri,
    val text1Appearance: Text, val textView1Margin: RectDp, val text1: String,
    val text2Appearance: Text, val textView2Margin: RectDp, val text2: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** Image beside three texts. */
data class HorizontalItemCViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val imageAppearance: Image, val imageViewMargin: RectDp, val imageUri: Uri,
    val text1Appearance: Text, val textView1Margin: RectDp, val text1: String,
    val text2Appearance: Text, val textView2Margin: RectDp, val text2: String,
    val text3Appearance: Text, val textView3Margin: RectDp, val text3: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** Image above one text. */
data class VerticalItemAViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val imageAppearance: Image, val imageViewMargin: RectDp, val imageUri: Uri,
    val textAppearance: Text, val textViewMargin: RectDp, val text: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** Image above two texts. */
data class VerticalItemBViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val imageAppearance: Image, val imageViewMargin: RectDp, val imageUri: Uri,
    val text1Appearance: Text, val textView1Margin: RectDp, val text1: String,
    val text2Appearance: Text, val textView2Margin: RectDp, val text2: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** Image above three texts. */
data class VerticalItemCViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val imageAppearance: Image, val imageViewMargin: RectDp, val imageUri: Uri,
    val text1Appearance: Text, val textView1Margin: RectDp, val text1: String,
    val text2Appearance: Text, val textView2Margin: RectDp, val text2: String,
    val text3Appearance: Text, val textView3Margin: RectDp, val text3: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** Two texts. */
data class VerticalItemDViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val text1Appearance: Text, val textView1Margin: RectDp, val text1: String,
    val text2Appearance: Text, val textView2Margin: RectDp, val text2: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** Three texts. */
data class VerticalItemEViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val text1Appearance: Text, val textView1Margin: RectDp, val text1: String,
    val text2Appearance: Text, val textView2Margin: RectDp, val text2: String,
    val text3Appearance: Text, val textView3Margin: RectDp, val text3: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** An image alone. */
data class ImageItemAViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val imageAppearance: Image, val imageViewMargin: RectDp, val imageUri: Uri,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** A text alone. */
data class TextItemAViewBlueprint(
    val margin: RectDp, val border: Border, val elevation: Dp, val background: Background, val cornerRadius: Dp,
    val action: Action, val padding: RectDp,
    val textAppearance: Text, val textViewMargin: RectDp, val text: String,
    /** The analytics event a tap on the item sends. */
    val actionEventTracking: EventAnalytics = EventAnalytics.EMPTY,
) : ViewBlueprint

/** A video of the [index]th item of [block], played as the block's play type says. */
data class VideoItemAViewBlueprint(
    val block: Block,
    val index: Int,
    val appearance: VideoAItemAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
    val action: Action,
    val eventTracking: EventAnalytics,
) : ViewBlueprint
