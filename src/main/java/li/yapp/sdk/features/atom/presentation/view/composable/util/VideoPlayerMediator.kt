/*
 * Coordinates which of a block's media3 players play, based on a VideoPlayType and a shared
 * playWhenReady flag. Players join through addPlayer with an index and leave through removePlayer.
 * A removed player that was ready has its position saved under that index, and prepareAndPlay
 * restores it once a player at that index is ready again. Players are held by soft references, so
 * updatePlayWhenReady drops collected entries before choosing what to play. One mediator is kept
 * per Block.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.media3.common.C
import androidx.media3.common.Player
import java.lang.ref.SoftReference
import java.util.WeakHashMap
import li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable
import li.yapp.sdk.core.presentation.extension.doOnPlaybackStateReady
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoAItemAppearance.VideoPlayType
import li.yapp.sdk.features.atom.domain.entity.block.Block

internal class VideoPlayerMediator {
    private class Item(
        val index: Int,
        player: Player
    ) {
        /**
         * A soft reference lets the player be collected without removePlayer being called; the
         * stale item is pruned in updatePlayWhenReady.
         */
        private val reference = SoftReference(player)

        val player: Player?
            get() = reference.get()
    }

    private val players = ArrayList<Item>()
    /**
     * Keyed by item index, not player, so a new player added at the same index resumes there; each
     * entry is consumed once by prepareAndPlay.
     */
    private val lastPositions = hashMapOf<Int, Long>()
    /**
     * Pending seek-on-ready callbacks, disposed before a replacement is set or on removal, so each
     * player has at most one.
     */
    private val disposables = WeakHashMap<Player, DoOnPlaybackStateReadyDisposable>()
    private var currentPlayer = SoftReference<Player?>(null)
    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                // Re-runs selection; in PLAY_ONE_SEQUENTIAL this advances to the next player by
                // index.
                updatePlayWhenReady(playWhenReady)
            }
        }

    }

    var playWhenReady = false
        set(value) {
            // Ignoring unchanged values avoids restarting players on repeated assignments.
            if (field != value) {
                field = value
                updatePlayWhenReady(value)
            }
        }

    var videoPlayType = VideoPlayType.PLAY_ONE_ONCE

    // Plays the first available player if it matches; every other player is paused.
    private fun playFirstMatching(predicate: (Player) -> Boolean) {
        // i counts only live players, so the first reachable player in index order is the
        // candidate.
        players.mapNotNull { it.player }
            .forEachIndexed { i, player ->
                if (i == 0 && predicate(player)) {
                    prepareAndPlay(player)
                    currentPlayer = SoftReference(player)
                }
                else {
                    player.playWhenReady = false
                }
            }
    }

    fun addPlayer(index: Int, player: Player) {
        // The listener is attached only if sequential mode is set when the player is added; a
        // later change to videoPlayType does not attach it.
        if (videoPlayType == VideoPlayType.PLAY_ONE_SEQUENTIAL) {
            player.addListener(playerListener)
        }

        // Re-adding a player replaces its old entry, and sorting keeps index order, which the
        // first-player and next-player choices rely on.
        players.removeIf { it.player === player }
        players.add(Item(index, player))
        if (players.size > 1) {
            players.sortBy { it.index }
        }

        // Selection runs only if the current player is not ready; a cleared reference gives null,
        // so it also runs then.
        if (currentPlayer.get()?.playbackState != Player.STATE_READY) {
            updatePlayWhenReady(playWhenReady)
        }
    }

    private fun updatePlayWhenReady(value: Boolean) {
        players.removeIf { it.player == null }

        if (!value) {
            players.forEach {
                it.player?.playWhenReady = false
            }
            return
        }

        when (videoPlayType) {
            VideoPlayType.PLAY_ONE_REPEAT -> {
                currentPlayer.get()?.let { player ->
                    prepareAndPlay(player)
                } ?: run {
                    playFirstMatching { true }
                }
            }
            VideoPlayType.PLAY_ONE_ONCE -> {
                val player = currentPlayer.get()
                if (player != null && player.playbackState == Player.STATE_READY) {
                    prepareAndPlay(player)
                } else {
                    // If the current player has ended and is first in line, it is paused with all
                    // others; any other first player qualifies.
                    playFirstMatching { it != player || it.playbackState != Player.STATE_ENDED }
                }
            }
            VideoPlayType.PLAY_ONE_SEQUENTIAL -> {
                val player = currentPlayer.get()
                if (player != null) {
                    if (player.playbackState == Player.STATE_ENDED) {
                        // Example: current A ended in [A, B, C] gives index 0, so B plays; if C
                        // ended, getOrNull returns null and playback stops there.
                        val currentIndex = players.indexOfFirst { it.player == player }
                        val nextPlayer = players.getOrNull(currentIndex + 1)?.player
                        if (nextPlayer != null) {
                            player.playWhenReady = false
                            currentPlayer = SoftReference(nextPlayer)
                            prepareAndPlay(nextPlayer)
                        }
                    } else {
                        prepareAndPlay(player)
                    }
                } else {
                    playFirstMatching { true }
                }
            }
            VideoPlayType.PLAY_ALL_REPEAT -> {
                players.mapNotNull { it.player }
                    .forEach {
                        prepareAndPlay(it)
                    }
            }
            VideoPlayType.PLAY_ALL_ONCE -> {
                players.mapNotNull { it.player }
                    .filter { it.playbackState != Player.STATE_ENDED }
                    .forEach {
                        prepareAndPlay(it)
                    }
            }
        }
    }

    fun removePlayer(player: Player) {
        val item = players.firstOrNull { it.player == player } ?: return
        disposables.remove(player)?.dispose()

        // Only a ready player's position is saved, for the next player prepared at this index.
        if (player.playbackState == Player.STATE_READY) {
            lastPositions[item.index] = player.currentPosition
        }
        player.playWhenReady = false
        player.removeListener(playerListener)

        players.remove(item)

        // Removing the current player clears it and re-runs selection so another player can take
        // over.
        if (currentPlayer.get() == player) {
            currentPlayer.clear()
            updatePlayWhenReady(playWhenReady)
        }
    }

    private fun prepareAndPlay(player: Player) {
        // Repeating types use REPEAT_MODE_ONE so their players loop instead of ending.
        val repeatMode = when (videoPlayType) {
            VideoPlayType.PLAY_ONE_ONCE, VideoPlayType.PLAY_ONE_SEQUENTIAL, VideoPlayType.PLAY_ALL_ONCE ->
                Player.REPEAT_MODE_OFF
            VideoPlayType.PLAY_ALL_REPEAT, VideoPlayType.PLAY_ONE_REPEAT ->
                Player.REPEAT_MODE_ONE
        }
        player.repeatMode = repeatMode

        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        }
        else if (player.playbackState == Player.STATE_ENDED) {
            // An ended player is rewound so it restarts from the beginning.
            player.seekToDefaultPosition()
        }
        // Resume from the position saved when the player was removed
        val position = players.firstOrNull { it.player == player }
            ?.index
            ?.let { lastPositions.remove(it) }
            ?: C.TIME_UNSET
        disposables.remove(player)?.dispose()
        if (position != C.TIME_UNSET) {
            // Seeking and starting wait until the player reports ready.
            disposables[player] = player.doOnPlaybackStateReady {
                player.seekTo(position)
                player.playWhenReady = true
            }
        }
        else {
            player.playWhenReady = true
        }
    }

    companion object {
        private val instances = WeakHashMap<Block, VideoPlayerMediator>()

        /**
         * Weak keys share one mediator per Block and let it go once the block is no longer
         * referenced.
         */
        fun instanceForBlock(block: Block): VideoPlayerMediator = instances.getOrPut(block) { VideoPlayerMediator() }
    }
}
