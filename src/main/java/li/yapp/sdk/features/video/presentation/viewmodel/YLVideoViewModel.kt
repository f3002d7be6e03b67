/*
 * View model for one video address. The use case and router come from injection, while the url is
 * supplied per instance through Factory.create; YLVideoFragment is injected with such a factory.
 */
package li.yapp.sdk.features.video.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase

/** The video at [url]. */
class YLVideoViewModel @AssistedInject constructor(
    private val useCase: YLVideoUseCase,
    private val router: Router,
    @Assisted private val url: String,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(url: String): YLVideoViewModel
    }
}
