package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.ItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoAItemAppearance

/** One entry of a block's data, drawn in the layout its class names. */
interface Item {
    val appearance: Appearance
    val content: ItemContent
    val action: Action
    val eventTracking: EventAnalytics
}

/** What a data entry holds: an image, up to three texts and a video. */
data class ItemContent(
    val imageUri: Uri,
    val text1: String,
    val text2: String,
    val text3: String,
    val videoUri: Uri,
)

/** Image on the left, one text beside it. */
data class HorizontalAItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** Image on the left, two texts beside it. */
data class HorizontalBItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** Image on the left, three texts beside it. */
data class HorizontalCItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** Image above one text. */
data class VerticalAItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** Image above two texts. */
data class VerticalBItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** Image above three texts. */
data class VerticalCItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** Two texts, no image. */
data class VerticalDItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** Three texts, no image. */
data class VerticalEItem(override val appearance: VerticalEItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** An image alone. */
data class ImageAItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** A text alone. */
data class TextAItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** A video, played as the block's play type says. */
data class VideoAItem(override val appearance: VideoAItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
/** An entry of a layout this app does not know. */
data class UnknownItem(override val appearance: ItemAppearance, override val content: ItemContent, override val action: Action, override val eventTracking: EventAnalytics) : Item
