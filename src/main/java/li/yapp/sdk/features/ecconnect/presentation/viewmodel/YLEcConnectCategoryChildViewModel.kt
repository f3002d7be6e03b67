package li.yapp.sdk.features.ecconnect.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

/** The child categories of [params], at depth [layer], reached from [bothUrl]. */
class YLEcConnectCategoryChildViewModel @AssistedInject constructor(
    application: Application,
    @Assisted private val bothUrl: String,
    @Assisted private val params: QueryParamInfo.SingleSelectionParam,
    @Assisted private val layer: Int,
    @Assisted private val callback: Callback,
) : AndroidViewModel(application) {
    /** Told what the user does on the screen. */
    interface Callback

    @AssistedFactory
    interface Factory {
        fun create(bothUrl: String, params: QueryParamInfo.SingleSelectionParam, layer: Int, callback: Callback): YLEcConnectCategoryChildViewModel
    }
}
