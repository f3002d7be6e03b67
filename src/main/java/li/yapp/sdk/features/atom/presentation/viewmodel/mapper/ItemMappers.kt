/*
 * Item mappers, one per item layout. Each turns an item into its view blueprint by copying the box
 * fields common to every layout (margin, border, elevation, background, corner radius, action,
 * padding) and then the image and text slots that layout has. Every mapper casts the item's
 * appearance to the class it expects, so an appearance of another class fails with a cast error.
 * Apart from the video mapper, which passes the block and index into its blueprint, every mapper
 * ignores those two arguments. These mappers are chosen by the item's runtime class in
 * itemBlueprints.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.ItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** An item of a kind this app does not know: a message saying it cannot be shown. */
class UnknownItemMapper(private val resources: Resources) : ItemViewBlueprintMapper {
    /**
     * Reuses the unknown-block string, so an unknown item and an unknown block show the same
     * message.
     */
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint =
        EmptyItemViewBlueprint(resources.getString(R.string.atom_message_unknown_block))
}

class HorizontalAItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // One image and one text. The arguments are positional, so two margins of the same type in
        // swapped places would still compile but draw wrongly.
        val a = item.appearance as ItemAppearance
        return HorizontalItemAViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.image, a.imageMargin, item.content.imageUri, a.text1, a.text1Margin, item.content.text1,
            item.eventTracking,
        )
    }
}

class HorizontalBItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // One image and two texts, each text followed by its own style and margin and then its
        // content.
        val a = item.appearance as ItemAppearance
        return HorizontalItemBViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.image, a.imageMargin, item.content.imageUri,
            a.text1, a.text1Margin, item.content.text1, a.text2, a.text2Margin, item.content.text2,
            item.eventTracking,
        )
    }
}

class HorizontalCItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // One image and three texts; text3 and its margin come last, just before the tracking.
        val a = item.appearance as ItemAppearance
        return HorizontalItemCViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.image, a.imageMargin, item.content.imageUri,
            a.text1, a.text1Margin, item.content.text1, a.text2, a.text2Margin, item.content.text2,
            a.text3, a.text3Margin, item.content.text3,
            item.eventTracking,
        )
    }
}

class VerticalAItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // The same slots as HorizontalAItemMapper, one image and one text, built into a different
        // blueprint class.
        val a = item.appearance as ItemAppearance
        return VerticalItemAViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.image, a.imageMargin, item.content.imageUri, a.text1, a.text1Margin, item.content.text1,
            item.eventTracking,
        )
    }
}

class VerticalBItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // One image and two texts, in the same argument order as HorizontalBItemMapper.
        val a = item.appearance as ItemAppearance
        return VerticalItemBViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.image, a.imageMargin, item.content.imageUri,
            a.text1, a.text1Margin, item.content.text1, a.text2, a.text2Margin, item.content.text2,
            item.eventTracking,
        )
    }
}

class VerticalCItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // One image and three texts, in the same argument order as HorizontalCItemMapper.
        val a = item.appearance as ItemAppearance
        return VerticalItemCViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.image, a.imageMargin, item.content.imageUri,
            a.text1, a.text1Margin, item.content.text1, a.text2, a.text2Margin, item.content.text2,
            a.text3, a.text3Margin, item.content.text3,
            item.eventTracking,
        )
    }
}

class VerticalDItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // Two texts and no image. The appearance's image fields are not read, and neither is the
        // content's image URI.
        val a = item.appearance as ItemAppearance
        return VerticalItemDViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.text1, a.text1Margin, item.content.text1, a.text2, a.text2Margin, item.content.text2,
            item.eventTracking,
        )
    }
}

class VerticalEItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // Three texts and no image. This is the only layout that needs VerticalEItemAppearance, so
        // an item carrying the plain ItemAppearance fails this cast.
        val a = item.appearance as VerticalEItemAppearance
        return VerticalItemEViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.text1, a.text1Margin, item.content.text1, a.text2, a.text2Margin, item.content.text2,
            a.text3, a.text3Margin, item.content.text3,
            item.eventTracking,
        )
    }
}

class ImageAItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // An image only. The item's text content is not read.
        val a = item.appearance as ItemAppearance
        return ImageItemAViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.image, a.imageMargin, item.content.imageUri,
            item.eventTracking,
        )
    }
}

class TextAItemMapper : ItemViewBlueprintMapper {
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint {
        // One text only. The item's image content is not read.
        val a = item.appearance as ItemAppearance
        return TextItemAViewBlueprint(
            a.margin, a.border, a.elevation, a.background, a.cornerRadius, item.action, a.padding,
            a.text1, a.text1Margin, item.content.text1,
            item.eventTracking,
        )
    }
}

class VideoAItemMapper : ItemViewBlueprintMapper {
    /**
     * The only item mapper that hands the block and the item's index on to its blueprint, together
     * with both the video and image URIs.
     */
    override fun map(block: Block, index: Int, item: Item): ViewBlueprint =
        VideoItemAViewBlueprint(block, index, item.appearance as VideoAItemAppearance, item.content.videoUri, item.content.imageUri, item.action, item.eventTracking)
}
