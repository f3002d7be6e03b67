/*
 * Builds ExoPlayer instances for video and audio and attaches them either to a `PlayerView` or to
 * a `SurfaceTexture`. `createMediaSource` chooses progressive or HLS loading from the MIME type
 * string. Both kinds read through a `CacheDataSourceFactory`, which keeps a disk cache per
 * `VideoType` under the app cache directory. `createPlayer` wires the source, repeat mode, volume
 * and autoplay, and it prepares the player before returning it. The two `loadVideo` overloads call
 * `createPlayer` and then hook the player up to its output. All factories share one `SimpleCache`
 * per directory through `YLSimpleCache`.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.io.File
import li.yapp.sdk.core.util.YLAPIUtil

class YLExoPlayer {
    companion object {

        private const val TAG = "YLExoPlayer"

        /**
         * 再生するvideoの種類
         */
        enum class VideoType(val cacheDirectoryName: String, val volume: Float){
            // 埋め込み型の動画
            EmbedVideo("video_cache", 0f),
            // ARの動画(ARマーカー系)
            ARVideo("ar_video_cache", 1f),
            // 音楽
            Music("music_cache", 1f),
            // 会員認証の動画
            AuthVideo("login_video_cache", 0f),
            // ポイントカードの動画
            PointVideo("point_card_video_cache", 0f)
        }

        /**
         * MediaSourceの作成
         * @param context
         * @param uri 再生するメディアのURI
         * @param type videoのファイル形式
         */
        fun createMediaSource(context: Context, uri: Uri, type: String, videoType: VideoType = VideoType.EmbedVideo, userAgent: String? = null): MediaSource {
            val factory = CacheDataSourceFactory(context, videoType, userAgent)
            // For example, "video/mp4" and "audio/mpeg" take the progressive path.
            // "audio/x-mpegurl", "application/x-mpegURL" and any other type take the HLS path.
            return if (type == "video/mp4" || (type.contains("audio") && type != "audio/x-mpegurl")) {
                ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri))
            } else {
                val hlsMediaSourceFactory = HlsMediaSource.Factory(factory)
                // HLS segments and playlists that fail to load are retried by ExoPlayer's default
                // policy.
                hlsMediaSourceFactory.setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
            }
        }

        /**
         * ExoPlayerの生成
         * @param context ApplicationContext
         * @param url playerの再生情報
         * @param type videoのファイル形式
         * @param isLoop trueなら無限loopする
         * @return 再生情報が不正な場合はnullを渡す。準備済みのExoPlayerを取得できる
         */
        fun createPlayer(
            context: Context,
            url: String?,
            type: String?,
            isLoop: Boolean,
            listener: Player.Listener? = null,
            videoType: VideoType = VideoType.EmbedVideo,
            userAgent: String? = null
        ): ExoPlayer? {
            // Returns null when the URL or the type is null or empty, so callers must handle a
            // missing player.
            if(url.isNullOrEmpty() || type.isNullOrEmpty()) return null
            val uri = Uri.parse(url)
            val mediaSource = createMediaSource(context, uri, type, videoType, userAgent)
            // exoplayerの生成
            val renderersFactory = DefaultRenderersFactory(context)

            val trackSelector = DefaultTrackSelector(context)

            val loadControl = DefaultLoadControl()
            val exoPlayer = ExoPlayer.Builder(
                context,
                renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build()
                .also { exoPlayer ->
                    exoPlayer.setMediaSource(mediaSource)
                    // `REPEAT_MODE_ONE` restarts the same item when it ends. With it set,
                    // `STATE_ENDED` is not reached.
                    exoPlayer.repeatMode = when (isLoop) {
                        true -> Player.REPEAT_MODE_ONE
                        else -> Player.REPEAT_MODE_OFF
                    }
                    // Preparing starts buffering right away. With `playWhenReady` set, playback
                    // begins as soon as the player is ready.
                    exoPlayer.prepare()
                    // Music is prepared but stays paused until the caller starts it.
                    exoPlayer.playWhenReady = videoType != VideoType.Music
                    // `EmbedVideo`, `AuthVideo` and `PointVideo` play muted at volume 0, while
                    // `ARVideo` and `Music` play at full volume.
                    exoPlayer.volume = videoType.volume
                    if (null != listener) {
                        exoPlayer.addListener(listener)
                    }
                }

            return exoPlayer
        }

        /**
         * ExoPlayerにVideoを読み込ませる
         * @param playerView videoを配置するViewGroup
         * @param url playerの再生情報
         * @param type videoのファイル形式
         * @param isLoop trueなら無限loopする
         * @param onEnded videoの再生が終わったときに通知する
         */
        fun loadVideo(playerView: PlayerView,
                      url: String?,
                      type: String?,
                      isLoop: Boolean,
                      onStarted: () -> Unit,
                      onEnded: () -> Unit) {

            // The view stays invisible until the new player renders its first frame, which hides
            // the frame left over from the previous player.
            playerView.alpha = 0f
            // The old player is released before it is detached so that it stops decoding and frees
            // its resources.
            playerView.player?.release()
            playerView.player = null
            val context = playerView.context ?: return
            val exoPlayer = createPlayer(context, url, type, isLoop, object: Player.Listener{
                override fun onPlaybackStateChanged(state: Int) {
                    // State changes are acted on only while the view's current player is set to
                    // play when ready.
                    if (playerView.player?.playWhenReady == true) {
                        // A STATE_READY seen while paused does not fire `onStarted`. It also fires
                        // again each time the player becomes ready after buffering.
                        when (state) {
                            // 準備完了
                            Player.STATE_READY -> {
                                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                                onStarted()
                            }
                            // 再生が終了
                            Player.STATE_ENDED -> {
                                onEnded()
                            }
                        }
                    }
                }

                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    // The first frame is drawn at this point, so the view is shown again.
                    playerView.alpha = 1f
                }
            }) ?: return
            // Playback controls are hidden, so the caller decides when playback starts and stops.
            playerView.useController = false
            playerView.player = exoPlayer
        }

        /**
         * @param context Application用のContext
         * @param surfaceTexture 表示用のSurfaceTexture
         * @param url 再生先のURL
         * @param type ファイルタイプ
         * @return 再生が準備でき次第すぐ再生可能なExoPlayer
         */
        fun loadVideo(context: Context, surfaceTexture: SurfaceTexture?, url: String?, type: String?, videoType: VideoType = VideoType.ARVideo): ExoPlayer? {
            // Without a surface this returns null and creates no player.
            if (null == surfaceTexture) return null
            // This overload always loops and adds no listener.
            return createPlayer(context, url, type, true, null, videoType)?.apply {
                // The texture is wrapped in a new `Surface`, and the player draws its frames onto
                // it.
                setVideoSurface(Surface(surfaceTexture))
            }
        }
    }

    /**
     * Maps each cache directory's canonical path to its open `SimpleCache`. The map is
     * process-wide, so every factory and player writing to the same directory shares one instance.
     */
    object YLSimpleCache {
        val cacheMap = mutableMapOf<String, SimpleCache>()
    }

    /**
     * DataSource.Factoryを継承したfactory
     * @param context ApplicationContext
     * @param videoType The type of video played
     */
    open class CacheDataSourceFactory(
        val context: Context,
        private val videoType: VideoType,
        userAgent: String? = null
    ) : DataSource.Factory {
        /**
         * This factory supplies the upstream source. Its HTTP requests use the user agent and
         * bandwidth meter set up below.
         */
        private val dataSourceFactory: DefaultDataSourceFactory

        init {
            // An explicit `userAgent` argument takes precedence, and the SDK's default user agent
            // is used otherwise.
            val defaultUserAgent = YLAPIUtil.getUserAgent(this.context)
            // Set as the transfer listener, the meter measures HTTP downloads as they happen.
            val bandwidthMeter = DefaultBandwidthMeter.Builder(this.context).build()
            val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
                this.setUserAgent(userAgent ?: defaultUserAgent)
                this.setTransferListener(bandwidthMeter)
            }

            // `DefaultDataSourceFactory` also serves file, asset and content URIs, and it sends
            // HTTP URIs to the factory above.
            this.dataSourceFactory = DefaultDataSourceFactory(
                this.context,
                bandwidthMeter,
                httpDataSourceFactory
            )
        }

        /**
         * DataSourceの生成する
         * @return 下記設定のDataSource
         */
        override fun createDataSource(): DataSource {
            // The evictor is only handed to a SimpleCache when the directory has none yet;
            // otherwise it is discarded.
            // Each cache directory keeps at most 100 MB, dropping the least recently used first.
            val evictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
            // For example, `EmbedVideo` uses the directory `<cacheDir>/video/video_cache`.
            val cacheDir = File(context.cacheDir, "video")
            val cache = File(cacheDir, videoType.cacheDirectoryName)
            // キャッシュディレクトリごとにSimpleCacheを使い回す
            val simpleCache = synchronized(YLSimpleCache) { YLSimpleCache.cacheMap[cache.canonicalPath].let {
                if (it == null) {
                    return@let SimpleCache(cache, evictor).also { newCache ->
                        YLSimpleCache.cacheMap[cache.canonicalPath] = newCache
                    }
                } else {
                    return@let it
                }
            } }
            // Reads come from the cache first; missing data is fetched upstream and written into
            // the cache. `FLAG_IGNORE_CACHE_ON_ERROR` makes the source skip the cache for the rest
            // of a request after a cache error.
            return CacheDataSource(
                simpleCache,
                dataSourceFactory.createDataSource(),
                FileDataSource(),
                CacheDataSink(simpleCache, CacheDataSink.DEFAULT_FRAGMENT_SIZE),
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
            )
        }
    }
}
