/*
 * Checks the YLExoPlayer helpers: the MIME type picks the media source class, and createPlayer
 * sets repeat, autoplay and volume from its flag and the video type. createPlayer returns null for
 * an empty URL or a missing type, each cache directory gets one shared cache, and loadVideo
 * attaches a player to a PlayerView that stays transparent. The files that file() names are never
 * written, so only how sources and players are set up is checked. Every built player is added to
 * players and released after the test.
 */
package li.yapp.sdk.support

import android.app.Activity
import android.net.Uri
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import java.io.File
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.support.YLExoPlayer.Companion.VideoType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class YLExoPlayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val players = mutableListOf<ExoPlayer>()

    @After
    fun release() = players.forEach { it.release() }

    /**
     * Builds a file URI string under the app's files directory without creating the file.
     */
    private fun file(name: String) = Uri.fromFile(File(context.filesDir, name)).toString()

    @Test
    fun mp4IsProgressiveM3u8IsHlsAndAPlayerIsBuilt() {
        val server = YLAPIUtil.endpoint(context)
        val mp4 = YLExoPlayer.createMediaSource(context, Uri.withAppendedPath(server, "clip.mp4"), "video/mp4")
        val hls = YLExoPlayer.createMediaSource(context, Uri.withAppendedPath(server, "clip.m3u8"), "application/x-mpegURL")
        // "video/mp4" gives a progressive source and "application/x-mpegURL" an HLS one.
        assertTrue(mp4 is ProgressiveMediaSource)
        assertTrue(hls is HlsMediaSource)

        // With the fourth argument true, the player loops its single item, starts when ready and
        // is muted.
        val player = YLExoPlayer.createPlayer(context, file("clip.mp4"), "video/mp4", true)!!.also { players += it }
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertTrue(player.playWhenReady)
        assertEquals(0f, player.volume)
        assertEquals(1, player.mediaItemCount)
    }

    @Test
    fun audioTypesAndMusicPlayback() {
        val uri = Uri.parse(file("song.mp3"))
        assertTrue(YLExoPlayer.createMediaSource(context, uri, "audio/mpeg") is ProgressiveMediaSource)
        // The lowercase "audio/x-mpegurl" type is also treated as HLS.
        assertTrue(YLExoPlayer.createMediaSource(context, uri, "audio/x-mpegurl") is HlsMediaSource)

        // As Music with the flag false, the player does not repeat, waits to be started and plays
        // at full volume.
        val music = YLExoPlayer.createPlayer(context, uri.toString(), "audio/mpeg", false, videoType = VideoType.Music)!!
            .also { players += it }
        assertEquals(Player.REPEAT_MODE_OFF, music.repeatMode)
        assertFalse(music.playWhenReady)
        assertEquals(1f, music.volume)
        // An empty URL or a null MIME type yields no player.
        assertNull(YLExoPlayer.createPlayer(context, "", "video/mp4", false))
        assertNull(YLExoPlayer.createPlayer(context, file("clip.mp4"), null, false))
    }

    @Test
    fun eachCacheDirectoryHasOneSharedCache() {
        // Two separate factories for the same type must share one cache instance.
        val first = YLExoPlayer.CacheDataSourceFactory(context, VideoType.Music).createDataSource() as CacheDataSource
        val second = YLExoPlayer.CacheDataSourceFactory(context, VideoType.Music).createDataSource() as CacheDataSource
        assertSame(first.cache, second.cache)
        // The cache map is keyed by the canonical path of the directory, here
        // cacheDir/video/music_cache for Music.
        val dir = File(context.cacheDir, "video/music_cache").canonicalPath
        assertSame(first.cache, YLExoPlayer.YLSimpleCache.cacheMap[dir])
    }

    @Test
    fun playerViewStaysTransparentUntilTheFirstFrame() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PlayerView(activity)
        YLExoPlayer.loadVideo(view, file("clip.mp4"), "video/mp4", true, {}, {})
        assertTrue(view.player is ExoPlayer)
        // The view stays transparent until the first frame, and no controller is shown.
        assertEquals(0f, view.alpha)
        assertFalse(view.useController)

        // Loading an empty URL leaves the view without a player, still transparent.
        YLExoPlayer.loadVideo(view, "", "video/mp4", true, {}, {})
        assertNull(view.player)
        assertEquals(0f, view.alpha)
    }
}
