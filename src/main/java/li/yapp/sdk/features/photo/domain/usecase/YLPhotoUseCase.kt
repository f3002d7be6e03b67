/*
 * A use case that keeps a YLPhotoRepository as its only field.
 */
package li.yapp.sdk.features.photo.domain.usecase

import li.yapp.sdk.features.photo.data.YLPhotoRepository

class YLPhotoUseCase(
    private val repository: YLPhotoRepository,
)
