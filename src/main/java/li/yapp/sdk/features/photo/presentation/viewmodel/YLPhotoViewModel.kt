/*
 * Holds a photo use case and the content URL for one screen. The nested assisted factory takes the
 * URL from the caller, and injection supplies the use case.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

/** The photo albums at [contentUrl]. */
class YLPhotoViewModel @AssistedInject constructor(
    private val useCase: YLPhotoUseCase,
    @Assisted private val contentUrl: String,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(contentUrl: String): YLPhotoViewModel
    }
}
