/*
 * Shows an ExoPlayer's video in a PlayerView and layers a placeholder, a loading indicator and a
 * reload button over it, driven by the player's own callbacks. Three state flags, keyed on the
 * player, start from the player's current status. A listener registered in a DisposableEffect
 * keeps them updated. The Box stacks video, placeholder, indicator and reload button in that
 * order, so later layers draw on top.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

/**
 * Plays [player]'s video. The placeholder shows until the first frame is drawn, a loading
 * indicator while it buffers, and after an error a reload button that prepares it again.
 */
@Composable
fun AtomVideo(
    modifier: Modifier,
    player: ExoPlayer,
    placeholderAppearance: Image,
    placeholderImageUri: Uri,
) {
    // Keyed on the player, so a new player resets every flag. The first-frame flag starts false,
    // so the placeholder shows until onRenderedFirstFrame arrives.
    val firstFrameRendered = remember(player) { mutableStateOf(false) }
    // Seeded from the player's current state, so an already buffering or failed player is shown
    // correctly before any callback fires.
    val buffering = remember(player) { mutableStateOf(player.playbackState == Player.STATE_BUFFERING) }
    val failed = remember(player) { mutableStateOf(player.playerError != null) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                firstFrameRendered.value = true
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                buffering.value = playbackState == Player.STATE_BUFFERING
            }

            override fun onPlayerError(error: PlaybackException) {
                failed.value = true
            }
        }
        player.addListener(listener)
        // Removing the listener on dispose, or when the player changes, stops an old player from
        // writing into these states.
        onDispose { player.removeListener(listener) }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The controller is off, so these overlays are the only UI. The update lambda reattaches
        // the player on recomposition.
        AndroidView(
            factory = { context -> PlayerView(context).apply { useController = false } },
            update = { it.player = player },
            modifier = Modifier.matchParentSize(),
        )
        if (!firstFrameRendered.value) {
            AtomVideoPlaceHolder(Modifier.matchParentSize(), placeholderAppearance, placeholderImageUri, hideIcon = true)
        }
        // Hidden while failed, so buffering after an error never covers the reload button.
        AnimatedVisibility(visible = buffering.value && !failed.value, content = ComposableSingletonsAtomVideoKt.loadingIndicator)
        if (failed.value) {
            Box(
                modifier = Modifier.clickable {
                    // Cleared before prepare so the button disappears at once. A new error sets it
                    // again through onPlayerError.
                    failed.value = false
                    player.prepare()
                },
            ) {
                ComposableSingletonsAtomVideoKt.reloadIcon()
            }
        }
    }
}

/** What the video's previews show: a dark box. */
@Composable
fun VideoContentForPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray))
}

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier, content = ComposableSingletonsAtomVideoKt.firstVideoPreviewContent)
}
