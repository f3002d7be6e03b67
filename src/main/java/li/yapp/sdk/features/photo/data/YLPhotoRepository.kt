/*
 * A repository that keeps a YLPhotoRemoteDataSource as its only field.
 */
package li.yapp.sdk.features.photo.data

class YLPhotoRepository(
    private val remoteDataSource: YLPhotoRemoteDataSource,
)
