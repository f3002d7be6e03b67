/*
 * Adapts the assisted-injection factory to ViewModelProvider.Factory so a ViewModel provider can
 * create a YLARCoreAugmentedImageViewModel tied to one fixed request URL.
 */
package li.yapp.sdk.features.ar.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [YLARCoreAugmentedImageViewModel]の生成を行うFactory
 *
 * @property assistedFactory [YLARCoreAugmentedImageViewModel]の生成を行うユーティリティクラス
 * @param requestUrl リクエストを行ったURL
 */
@Suppress("UNCHECKED_CAST")
class YLARCoreAugmentedImageViewModelFactory(
    private val assistedFactory: YLARCoreAugmentedImageViewModel.Factory,
    private val requestUrl: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for any other class fails here with IllegalArgumentException, so the unchecked
        // cast below cannot return the wrong type.
        require(modelClass == YLARCoreAugmentedImageViewModel::class.java)

        return assistedFactory.create(requestUrl) as T
    }
}
