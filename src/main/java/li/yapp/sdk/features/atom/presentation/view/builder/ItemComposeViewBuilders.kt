/*
 * Builders that draw item blueprints as Compose content, one builder class per blueprint kind.
 * Each one extends ComposableViewBuilder, passing it the lifecycle of the owner injected under the
 * FragmentViewLifecycleOwner qualifier. Its Content checks the blueprint's class with expect, then
 * hands the blueprint and the modifier to the matching composable, along with the atom interface
 * in most cases. A builder given the wrong kind of blueprint throws InvalidParameterException
 * naming both classes, and draws nothing. The video builder also holds a pool of ExoPlayer
 * instances, which it passes on to its composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.PointCardViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.HorizontalItemA
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.HorizontalItemB
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.ImageItemA
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemB
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemC
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemD
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemE
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VideoItemA
import li.yapp.sdk.features.atom.presentation.view.composable.pointcard.PointCard
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** The blueprint as [T], or the builder's refusal of any other kind. */
private inline fun <reified T : ViewBlueprint> ViewBlueprint.expect(builder: Any): T =
    this as? T ?: throw InvalidParameterException("${builder.javaClass.simpleName} only supports ${T::class.java.simpleName}.")

/** A message in place of items. */
class EmptyItemViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    // Only the message reaches EmptyItem; the atom interface is not passed on.
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Throws before drawing if the blueprint is of another class. For example, given a
        // TextItemAViewBlueprint, the message is "EmptyItemViewBuilder only supports
        // EmptyItemViewBlueprint."
        EmptyItem(modifier, blueprint.expect<EmptyItemViewBlueprint>(this).message)
    }
}

/**
 * Image beside one text. The base class gets the lifecycle of the qualified owner, not the owner
 * itself.
 */
class HorizontalItemAComposeViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // The checked blueprint goes whole to the composable, together with the atom interface the
        // caller gave.
        HorizontalItemA(modifier, blueprint.expect<HorizontalItemAViewBlueprint>(this), atomInterface)
    }
}

/**
 * Image beside two texts. It has the same shape as the one-text builder and differs only in
 * blueprint type and composable.
 */
class HorizontalItemBComposeViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        HorizontalItemB(modifier, blueprint.expect<HorizontalItemBViewBlueprint>(this), atomInterface)
    }
}

/**
 * Image above two texts.
 */
class VerticalItemBComposeViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        VerticalItemB(modifier, blueprint.expect<VerticalItemBViewBlueprint>(this), atomInterface)
    }
}

/**
 * Image above three texts.
 */
class VerticalItemCComposeViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        VerticalItemC(modifier, blueprint.expect<VerticalItemCViewBlueprint>(this), atomInterface)
    }
}

/**
 * Two texts with no image.
 */
class VerticalItemDComposeViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        VerticalItemD(modifier, blueprint.expect<VerticalItemDViewBlueprint>(this), atomInterface)
    }
}

/**
 * Three texts with no image, drawn with the VerticalEItem composable.
 */
class VerticalItemEComposeViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        VerticalItemE(modifier, blueprint.expect<VerticalItemEViewBlueprint>(this), atomInterface)
    }
}

/**
 * An image alone, with no text.
 */
class ImageItemAComposeViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        ImageItemA(modifier, blueprint.expect<ImageItemAViewBlueprint>(this), atomInterface)
    }
}

/** A video item; its players come from [exoPlayerInstancePool]. */
class VideoItemAComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner,
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
) : ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // The same pool instance goes to every video item this builder draws, so items drawn by
        // one builder share its players.
        VideoItemA(modifier, blueprint.expect<VideoItemAViewBlueprint>(this), exoPlayerInstancePool, atomInterface)
    }
}

/** The member's point card. */
class PointCardViewBuilder(context: Context, @FragmentViewLifecycleOwner viewLifecycleOwner: LifecycleOwner) :
    ComposableViewBuilder(context, viewLifecycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Only the blueprint reaches PointCard, which carries the card-number flow and the
        // signed-out message. Neither the atom interface nor a player pool is passed on.
        PointCard(modifier, blueprint.expect<PointCardViewBlueprint>(this))
    }
}
