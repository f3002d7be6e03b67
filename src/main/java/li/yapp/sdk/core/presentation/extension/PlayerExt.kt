package li.yapp.sdk.core.presentation.extension

import androidx.media3.common.Player

/** Cancels a [doOnPlaybackStateReady] action that has not run yet. */
fun interface DoOnPlaybackStateReadyDisposable {
    fun dispose()
}

/**
 * Runs [action] once, as soon as the player is ready to play (at once if it already is).
 */
fun Player.doOnPlaybackStateReady(action: () -> Unit): DoOnPlaybackStateReadyDisposable {
    if (playbackState == Player.STATE_READY) {
        action()
        return DoOnPlaybackStateReadyDisposable {}
    }
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                removeListener(this)
                action()
            }
        }
    }
    addListener(listener)
    return DoOnPlaybackStateReadyDisposable { removeListener(listener) }
}
