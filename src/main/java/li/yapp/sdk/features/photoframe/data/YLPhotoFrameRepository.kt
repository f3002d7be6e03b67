package li.yapp.sdk.features.photoframe.data

/** The photo-frame screen's data. */
class YLPhotoFrameRepository(private val remoteDataSource: YLPhotoFrameRemoteDataSource)
