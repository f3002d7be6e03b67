package li.yapp.sdk.features.photoframe.domain.usecase

import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository

/** The photo-frame screen's use case; the fragment component injects it into the screen. */
class YLPhotoFrameUseCase(private val repository: YLPhotoFrameRepository)
