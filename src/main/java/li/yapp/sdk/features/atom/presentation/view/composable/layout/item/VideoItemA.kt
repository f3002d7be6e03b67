/*
 * Shows one video block item, with a placeholder until a pooled ExoPlayer is ready and the player
 * view after that. A LaunchedEffect keyed on the blueprint takes a muted player from the pool. A
 * DisposableEffect gives it back to the pool and removes it from the block's mediator when the
 * blueprint changes or the item leaves composition. While the player is shown, the visibility
 * modifier adds it to the mediator or removes it, and the scroll state sets the mediator's
 * playWhenReady.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.net.Uri
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomVideo
import li.yapp.sdk.features.atom.presentation.view.composable.AtomVideoPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalScrollState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun VideoItemA(
    modifier: Modifier,
    blueprint: VideoItemAViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface,
) {
    // The play type is written to the mediator on every recomposition, not only when the blueprint
    // changes.
    val videoPlayerMediator = VideoPlayerMediator.instanceForBlock(blueprint.block)
    videoPlayerMediator.videoPlayType = blueprint.appearance.videoPlayType

    val exoPlayerState = remember { mutableStateOf<ExoPlayer?>(null) }
    // An empty URI, or a null from retain, leaves the state null, so the placeholder stays. Each
    // new blueprint runs this block again.
    LaunchedEffect(blueprint) {
        if (blueprint.videoUri == Uri.EMPTY) {
            exoPlayerState.value = null
            return@LaunchedEffect
        }
        exoPlayerState.value = exoPlayerInstancePool.retain(blueprint.videoUri)?.also { exoPlayer ->
            exoPlayer.volume = 0.0f
        }
    }

    // Only the player held in state when disposal runs is released. If the state is null nothing
    // is released, and the mediator is not called.
    DisposableEffect(blueprint) {
        onDispose {
            exoPlayerState.value?.let { exoPlayer ->
                exoPlayerInstancePool.release(exoPlayer)
                videoPlayerMediator.removePlayer(exoPlayer)
            }
        }
    }

    AtomContainer(
        modifier = modifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = RectDp.EMPTY,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            {
                // This lambda exists only when the action differs from Action.EMPTY; otherwise
                // onClick is null.
                atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.eventTracking))
            }
        }
    ) {
        // Both branches use the same width and aspect ratio, so the item keeps its size when the
        // placeholder is swapped for the player.
        when (val exoPlayer = exoPlayerState.value) {
            null -> {
                AtomVideoPlaceHolder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio),
                    placeHolderAppearance = blueprint.appearance.placeholder,
                    placeHolderUri = blueprint.placeholderImageUri
                )
            }
            else -> {
                AtomVideo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio)
                        .onActiveChanged(onActiveChanged = {
                            if (it) {
                                // The player is added under the blueprint's index when the item
                                // becomes active, and removed when it stops being active.
                                videoPlayerMediator.addPlayer(blueprint.index, exoPlayer)
                            } else {
                                videoPlayerMediator.removePlayer(exoPlayer)
                            }
                        }),
                    player = exoPlayer,
                    placeholderAppearance = blueprint.appearance.placeholder,
                    placeholderImageUri = blueprint.placeholderImageUri
                )

                // Reading the scroll state here makes the effect run again each time scrolling
                // starts or stops.
                val isScrollInProgress = LocalScrollState.current.isScrollInProgress
                LaunchedEffect(isScrollInProgress) {
                    // playWhenReady is false while a scroll is in progress and true once it ends.
                    videoPlayerMediator.playWhenReady = isScrollInProgress.not()
                }
            }
        }


    }
}

// Reports whether at least 70% of the element is visible inside the scroll container.
private fun Modifier.onActiveChanged(
    onActiveChanged: (active: Boolean) -> Unit
): Modifier = composed {
    val scrollState = LocalScrollState.current
    // The flag starts false, so the callback first fires only when the element becomes active.
    val isActive = remember {
        mutableStateOf(false)
    }
    onGloballyPositioned { layoutCoordinates ->
        val containerBounds = scrollState.containerBoundsInWindow
        // If the element and the container don't overlap, these differences come out zero or
        // negative and fail the checks below.
        val intersectRect = layoutCoordinates.boundsInWindow().intersect(containerBounds)

        val vertical = intersectRect.bottom - intersectRect.top
        val horizontal = intersectRect.right - intersectRect.left

        // For example, with a height of 400 px the visible part must be at least 280 px tall. A
        // detached element always counts as inactive.
        val nextIsActive =
            layoutCoordinates.isAttached
                && vertical >= layoutCoordinates.size.height * 0.7
                && horizontal >= layoutCoordinates.size.width * 0.7
        // The callback fires only on a change, not on every layout pass.
        if (isActive.value != nextIsActive) {
            onActiveChanged(nextIsActive)
            isActive.value = nextIsActive
        }
    }
}
