/*
 * Renders a muted, optionally looping video block inside two nested atom containers and plays or
 * pauses it by how much of it is on screen. A player is borrowed from the pool for the current URI
 * and repeat flag, and is handed back when either key changes or the block leaves composition. The
 * video surface appears only once a player has been obtained. A position modifier reports
 * visibility changes, and a playback effect combines that flag with the shared scroll state, so
 * video runs only while the block is at least 70% visible and scrolling has stopped.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.VideoPlayerViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomVideo
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalScrollState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun VideoPlayer(modifier: Modifier, blueprint: VideoPlayerViewBlueprint, exoPlayerInstancePool: ExoPlayerInstancePool, atomInterface: AtomInterface) {
    val videoUri = blueprint.videoUri
    val repeat = blueprint.appearance.videoRepeatEnabled
    // A new URI or repeat flag starts with no player, so the player it retains comes with fresh
    // visibility state and a playback effect of its own, even when the pool hands back the same one.
    val exoPlayer: MutableState<ExoPlayer?> = remember(videoUri, repeat) { mutableStateOf(null) }

    LaunchedEffect(key1 = videoUri, key2 = repeat) {
        // The pool may return null, which leaves the state empty so no video surface is drawn.
        // Volume is forced to zero on every retained player, so playback is always muted.
        exoPlayer.value = exoPlayerInstancePool.retain(videoUri)?.also { player ->
            if (repeat) player.repeatMode = Player.REPEAT_MODE_ONE else player.repeatMode = Player.REPEAT_MODE_OFF
            player.volume = 0f
        }
    }
    // The release reads the state object captured for these keys, so a key change returns the old
    // player, not the new one. Nothing is released if retain gave null.
    DisposableEffect(key1 = videoUri, key2 = repeat) {
        onDispose {
            exoPlayer.value?.also { player ->
                exoPlayerInstancePool.release(player)
            }
        }
    }

    AtomContainer(
        modifier = modifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = blueprint.appearance.margin,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation,
    ) {
        // The inner container carries only the item background, corner radius and elevation, with
        // no border, margin or padding of its own.
        AtomContainer(
            modifier = Modifier,
            background = blueprint.appearance.itemBackground,
            verticalAlignment = VerticalAlignment.Top,
            border = Border.EMPTY,
            margin = RectDp.EMPTY,
            padding = RectDp.EMPTY,
            cornerRadius = blueprint.appearance.itemCornerRadius,
            elevation = blueprint.appearance.itemElevation,
        ) {
            // The box's width-to-height ratio is widthRatio, so its height follows the available
            // width.
            Box(modifier = Modifier
                .fillMaxSize()
                .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio)) {
                exoPlayer.value?.also {
                    // It is remembered inside the player branch, so it starts false whenever a
                    // player appears.
                    val isViewActivated = remember { mutableStateOf(false) } // ビューがアクティブになったかどうか
                    AtomVideo(
                        modifier = Modifier
                            .fillMaxSize()
                            .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio)
                            .onActiveChanged { active ->
                                isViewActivated.value = active
                            },
                        player = it,
                        placeholderAppearance = blueprint.appearance.placeholder,
                        placeholderImageUri = blueprint.placeholderImageUri
                    )
                    // Reading this in composition recomposes the block when scrolling starts or
                    // stops, which restarts the effect below.
                    val isScrolling = LocalScrollState.current.isScrollInProgress
                    LaunchedEffect(isViewActivated.value, isScrolling) {
                        if (isViewActivated.value && !isScrolling) {
                            // A player already past idle, for example one the pool reused, is not
                            // prepared again.
                            if (it.playbackState == Player.STATE_IDLE) {
                                it.prepare()
                            }
                            it.playWhenReady = true // アクティブ & スクロール停止状態の場合は再生
                        } else {
                            // Hidden or scrolling pauses playback without resetting its position.
                            it.playWhenReady = false
                        }
                    }
                }
            }
        }
    }
}

/**
 * Modifier for detecting a state that the block is visible in the scrollable view or not.
 */
private fun Modifier.onActiveChanged(onActiveChange: (Boolean) -> Unit) = composed {
    // Holds the last reported value. It starts false, so the first callback fires only when the
    // block becomes visible.
    val isActive = remember { mutableStateOf(false) }
    val scrollableViewState = LocalScrollState.current
    this.onGloballyPositioned { coordinates ->
        val isViewActive = if (!coordinates.isAttached) {
            false // not attached to a parent node indicates a view is not rendered
        } else {
            val windowRect = coordinates.boundsInWindow()
            val intersectRect = windowRect.intersect(scrollableViewState.containerBoundsInWindow)
            // For example, a block 400 px tall needs at least 280 px inside the scroll container.
            // If the rectangles do not overlap, this height is zero or negative and fails the
            // test.
            val visibleHeight = intersectRect.bottom - intersectRect.top
            val seventyPercentOfOriginalHeight = coordinates.size.height.times(0.7)
            visibleHeight >= seventyPercentOfOriginalHeight // return if visible height is at least 70%
        }
        // The callback fires only on a change, not on every layout pass.
        if (isActive.value != isViewActive) {
            onActiveChange(isViewActive)
            isActive.value = isViewActive
        }
    }
}
