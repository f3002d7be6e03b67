/*
 * Pairs the music remote and local data sources; nothing else.
 */
package li.yapp.sdk.features.music.data

class YLMusicRepository(
    private val remoteDataSource: YLMusicRemoteDataSource,
    private val localDataSource: YLMusicLocalDataSource,
)
