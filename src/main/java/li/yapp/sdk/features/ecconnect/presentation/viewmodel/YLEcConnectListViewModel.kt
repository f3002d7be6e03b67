/*
 * Backs an EC product list screen. Factory takes the platform URI, the query URL and the callback,
 * and Hilt injects the list and appearance use cases alongside them.
 */
package li.yapp.sdk.features.ecconnect.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.ecconnect.domain.usecase.GetEcConnectAppearanceUseCase
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectListUseCase

/** The EC shop's products that [queryUrl] finds. */
class YLEcConnectListViewModel @AssistedInject constructor(
    @Assisted private val platformUri: Uri,
    @Assisted private val queryUrl: String,
    @Assisted private val callback: Callback,
    private val useCase: YLEcConnectListUseCase,
    private val appearanceUseCase: GetEcConnectAppearanceUseCase,
) : ViewModel() {
    /** Told what the user does on the screen. */
    interface Callback

    @AssistedFactory
    interface Factory {
        fun create(platformUri: Uri, queryUrl: String, callback: Callback): YLEcConnectListViewModel
    }
}
