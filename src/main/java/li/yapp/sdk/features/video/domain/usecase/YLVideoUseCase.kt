/*
 * Holds the video repository that the use case works through, given at construction.
 */
package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.features.video.data.YLVideoRepository

class YLVideoUseCase(
    private val repository: YLVideoRepository,
)
