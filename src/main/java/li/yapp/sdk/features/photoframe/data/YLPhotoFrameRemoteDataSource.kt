package li.yapp.sdk.features.photoframe.data

import li.yapp.sdk.model.api.YLService

/** The photo-frame screen's calls to the content server. */
class YLPhotoFrameRemoteDataSource(private val service: YLService)
