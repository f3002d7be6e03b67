/*
 * Backs an EC product's detail screen. The caller gives the URI, URL, appearance and callback
 * through Factory at runtime, and Hilt adds the detail and appearance use cases itself.
 */
package li.yapp.sdk.features.ecconnect.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.ecconnect.domain.usecase.GetEcConnectAppearanceUseCase
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectDetailUseCase

/** The detail of the EC shop's product at [url]. */
class YLEcConnectDetailViewModel @AssistedInject constructor(
    @Assisted private val uri: Uri,
    @Assisted private val url: String,
    @Assisted private val appearance: DetailViewAppearance,
    @Assisted private val callback: Callback,
    private val useCase: YLEcConnectDetailUseCase,
    private val appearanceUseCase: GetEcConnectAppearanceUseCase,
) : ViewModel() {
    /** Told what the user does on the screen. */
    interface Callback

    @AssistedFactory
    interface Factory {
        fun create(uri: Uri, url: String, appearance: DetailViewAppearance, callback: Callback): YLEcConnectDetailViewModel
    }
}
