/*
 * Turns each kind of block into the blueprint that draws it. Each mapper casts its input to one
 * block type and fails with a cast error on any other type. The grid, horizontal scroll and
 * carousel mappers share itemBlueprints, which picks an item mapper by the item's runtime class,
 * skips items that have no mapper, and replaces an empty result with a single no-items message.
 * Their items arrive as a flow of lists, and each new list is mapped again into a whole new set of
 * child blueprints. Only the title-and-button row builds tap handlers here; the other blocks pass
 * their action and tracking on to the blueprint.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import android.content.res.Resources
import android.net.Uri
import javax.inject.Provider
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ButtonViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalScrollViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.LinearLayoutBlueprint
import li.yapp.sdk.features.atom.presentation.entity.PointCardViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VideoPlayerViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A block of a kind this app does not know: a message saying it cannot be shown. */
class UnknownBlockMapper(private val resources: Resources) : ViewBlueprintMapper {
    /**
     * Uses the same resource string as an item of unknown kind, so both messages read the same.
     */
    override fun map(atomObject: AtomObject): ViewBlueprint =
        EmptyItemViewBlueprint(resources.getString(R.string.atom_message_unknown_block))
}

class TitleBlockMapper : ViewBlueprintMapper {
    /**
     * A title gets no tap handler, because textBlueprint is called without an action.
     */
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val block = atomObject as TitleBlock
        return textBlueprint(block.text, block.appearance.text, block.appearance.box)
    }
}

/**
 * The title and, after it, the button, in a row; a tap on either opens its own link, sending
 * its own event.
 */
class TitleButtonBlockMapper(
    private val router: Router,
    private val analyticsManager: AnalyticsManager,
) : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val block = atomObject as TitleButtonBlock
        val box = block.appearance.box
        // The block's box styles the whole row. The title is given the EMPTY block appearance, so
        // its own box adds no margin, padding, border or background a second time.
        return LinearLayoutBlueprint(
            LinearLayoutBlueprint.Orientation.Horizontal,
            listOf(
                LinearLayoutBlueprint.Child(
                    textBlueprint(block.titleText, block.appearance.title, li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance.EMPTY, doAction(block.action, block.eventTrackingForAction)),
                    weight = 1f,
                ),
                LinearLayoutBlueprint.Child(
                    buttonTextBlueprint(block.buttonText, block.buttonIcon, block.appearance.button, doAction(block.buttonAction, block.eventTrackingForButtonAction)),
                ),
            ),
            box.background, box.border, box.margin, box.padding, box.cornerRadius, box.elevation,
        )
    }

    /**
     * Returns null when the action has no target, so that child gets no tap handler at all.
     * Otherwise the lambda captures the action and its tracking. At tap time it sends the event,
     * unless the event is EMPTY, and then routes, using the context the blueprint passes in.
     */
    private fun doAction(action: Action, eventTracking: EventAnalytics): ((android.content.Context) -> Unit)? {
        if (!action.hasAction) return null
        return { context ->
            if (eventTracking != EventAnalytics.EMPTY) {
                // The event is sent under the ATOM category constant through the manager's general
                // sendEvent call.
                analyticsManager.sendEvent(context, AnalyticsEventTracking.ATOM, eventTracking.category, eventTracking.action, eventTracking.label)
            }
            router.route(context, Uri.parse(action.url))
        }
    }
}

class ButtonBlockMapper : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val block = atomObject as ButtonBlock
        // The action and tracking are passed through as they are; this mapper builds no tap
        // handling of its own.
        return ButtonViewBlueprint(block.appearance, block.text, block.icon, block.action, block.eventTracking)
    }
}

/** The blueprints of a block's items; none gives one message that there is nothing yet. */
private fun itemBlueprints(
    block: Block,
    items: List<Item>,
    itemMappers: Map<Class<out Item>, Provider<ItemViewBlueprintMapper>>,
    resources: Resources,
): List<ViewBlueprint> =
    items.mapIndexedNotNull { index, item -> itemMappers[item.javaClass]?.get()?.map(block, index, item) }
        .ifEmpty { listOf(EmptyItemViewBlueprint(resources.getString(R.string.atom_message_no_items))) }

/** A grid is a section of its columns, holding its items as they arrive. */
class GridBlockMapper(
    private val itemMappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
) : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val block = atomObject as GridBlock
        val appearance = block.appearance
        // Every list the items flow emits becomes a list of exactly one section. The outer
        // padding, margin, colours and radii are empty or zero because the block's box is applied
        // on that section.
        return SectionRecyclerViewBlueprint(
            sections = block.items.map { items ->
                val blueprints = itemBlueprints(block, items, itemMappers, resources)
                // Worked case: with columnCount 3 and items [a, b], the section has 2 cells in 3
                // columns. With no items, it has the single message cell in 1 column.
                listOf(
                    SectionRecyclerViewBlueprint.Section.of(
                        blueprints.map { SectionRecyclerViewBlueprint.Item(it) },
                        appearance.box,
                        // A message alone takes the whole row.
                        columnCount = if (items.isEmpty()) 1 else appearance.columnCount,
                        horizontalDividerWidth = appearance.horizontalDividerWidth,
                        verticalDividerHeight = appearance.verticalDividerHeight,
                        fitHeightOfAllCellsInRow = appearance.fitHeightOfAllCellsInRow,
                    )
                )
            },
            padding = li.yapp.sdk.core.domain.util.RectDp.EMPTY,
            margin = li.yapp.sdk.core.domain.util.RectDp.EMPTY,
            elevation = li.yapp.sdk.core.domain.util.Dp(0f),
            backgroundColor = 0,
            backgroundImageUri = Uri.EMPTY,
            borderColor = 0,
            borderWidth = li.yapp.sdk.core.domain.util.RectDp.EMPTY,
            cornerRadius = li.yapp.sdk.core.domain.util.Dp(0f),
        )
    }
}

class HorizontalScrollBlockMapper(
    private val itemMappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
) : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val block = atomObject as HorizontalScrollBlock
        val appearance = block.appearance
        val box = appearance.box
        // The box padding is set on each content emission, not on the outer view. An empty list
        // gets width fraction 1 so its message fills the width, while itemWidthFractionHint keeps
        // the configured fraction in every case.
        return HorizontalScrollViewBlueprint(
            content = block.items.map { items ->
                HorizontalScrollViewBlueprint.Content(
                    box.padding,
                    itemBlueprints(block, items, itemMappers, resources).map { HorizontalScrollViewBlueprint.Item(it) },
                    if (items.isEmpty()) 1f else appearance.itemWidthFraction,
                )
            },
            background = box.background,
            border = box.border,
            margin = box.margin,
            cornerRadius = box.cornerRadius,
            elevation = box.elevation,
            itemWidthFractionHint = appearance.itemWidthFraction,
            dividerWidth = appearance.dividerWidth,
        )
    }
}

class CarouselBlockMapper(
    private val itemMappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
) : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val block = atomObject as CarouselBlock
        val appearance = block.appearance
        val box = appearance.box
        // As in the horizontal scroll, only the lone message of an empty list gets fraction 1. For
        // example, a configured 0.8 applies whenever the list has at least one item.
        return CarouselViewBlueprint(
            content = block.items.map { items ->
                CarouselViewBlueprint.Content(itemBlueprints(block, items, itemMappers, resources), if (items.isEmpty()) 1f else appearance.itemWidthFraction)
            },
            padding = box.padding,
            background = box.background,
            border = box.border,
            margin = box.margin,
            cornerRadius = box.cornerRadius,
            elevation = box.elevation,
            loopEnabled = appearance.loopEnabled,
            itemDividerWidth = appearance.itemDividerWidth,
            animationSettings = appearance.animationSettings,
            paginationControl = appearance.paginationControl,
            indicator = appearance.indicator,
        )
    }
}

class PointCardBlockMapper(private val resources: Resources) : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val block = atomObject as PointCardBlock
        // The signed-out text is resolved here from resources, and the blueprint receives it
        // together with the card number.
        return PointCardViewBlueprint(block.appearance, block.cardNumber, resources.getString(R.string.atom_message_point_card_signed_out))
    }
}

class VideoBlockMapper : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val block = atomObject as VideoBlock
        // The appearance, the video URI and the placeholder image URI are passed through
        // unchanged.
        return VideoPlayerViewBlueprint(block.appearance, block.videoUri, block.placeholderImageUri)
    }
}
