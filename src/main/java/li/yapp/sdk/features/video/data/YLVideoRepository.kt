/*
 * Holds the video feature's remote data source, handed in at construction.
 */
package li.yapp.sdk.features.video.data

class YLVideoRepository(
    private val remoteDataSource: YLVideoRemoteDataSource,
)
