/*
 * Holds the YLService it is given, as the video feature's remote data source.
 */
package li.yapp.sdk.features.video.data

import li.yapp.sdk.model.api.YLService

class YLVideoRemoteDataSource(
    private val service: YLService,
)
