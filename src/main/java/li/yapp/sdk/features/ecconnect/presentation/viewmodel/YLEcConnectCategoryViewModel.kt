/*
 * Holds the URL of an EC shop's category listing; the URL is given at runtime through Factory,
 * which Hilt's assisted injection implements.
 */
package li.yapp.sdk.features.ecconnect.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The EC shop's categories at [url]. */
class YLEcConnectCategoryViewModel @AssistedInject constructor(
    @Assisted private val url: String,
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(url: String): YLEcConnectCategoryViewModel
    }
}
