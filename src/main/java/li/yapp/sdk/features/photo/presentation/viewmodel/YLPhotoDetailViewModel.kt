/*
 * A view model for one photo album, built through Dagger's assisted injection. The use case comes
 * from the dependency graph, while contentUrl and photoId are supplied on each call through
 * Factory.create.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

/** The photos of album [photoId] at [contentUrl]. */
class YLPhotoDetailViewModel @AssistedInject constructor(
    private val useCase: YLPhotoUseCase,
    @Assisted("contentUrl") private val contentUrl: String,
    @Assisted("photoId") private val photoId: String,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(@Assisted("contentUrl") contentUrl: String, @Assisted("photoId") photoId: String): YLPhotoDetailViewModel
    }
}
