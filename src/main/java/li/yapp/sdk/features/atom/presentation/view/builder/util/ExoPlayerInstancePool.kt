/*
 * Reuses ExoPlayer instances. release stops a player and queues it under the pool's context, and
 * retain takes a queued player or builds a new one, then gives it an HLS media source for the url.
 * Players handed to the queue's action are released on the main thread through handler.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.util

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import li.yapp.sdk.core.util.ObjectRelatedWeakQueue
import li.yapp.sdk.support.YLExoPlayer

/**
 * ExoPlayerのインスタンスを使い回すためのプール
 */
class ExoPlayerInstancePool(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())

    private val playerQueue: ObjectRelatedWeakQueue<Context, ExoPlayer> =
        ObjectRelatedWeakQueue(
            action = {
                handler.post {
                    it.release()
                }
            }
        )

    /**
     * Returns null instead of throwing when a player cannot be built.
     */
    private fun createExoPlayer(): ExoPlayer? {
        return try {
            ExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setTrackSelector(DefaultTrackSelector(context))
                .setLoadControl(DefaultLoadControl())
                .build()
        } catch (e: Exception) {
            null
        }
    }

    fun release(exoPlayer: ExoPlayer) {
        // Stopping returns the player to idle before it is pooled for reuse.
        exoPlayer.stop()
        playerQueue.push(context, exoPlayer)
    }


    /**
     * Returns null only when no pooled player exists and building a new one fails. The player is
     * not prepared here.
     */
    suspend fun retain(
        url: Uri
    ): ExoPlayer? = withContext(Dispatchers.Default){
        val exoPlayer = playerQueue.pop(context) ?: createExoPlayer() ?: return@withContext null

        val mediaSource = YLExoPlayer.createMediaSource(
            context,
            url,
            "application/vnd.apple.mpegurl",
            YLExoPlayer.Companion.VideoType.EmbedVideo
        )

        // A player built on a thread without a looper is bound to the main looper, so
        // setMediaSource is switched to Main.
        withContext(Dispatchers.Main){
            exoPlayer.setMediaSource(mediaSource)
        }
        exoPlayer
    }

}
