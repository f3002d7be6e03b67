/*
 * Rebuilds the view model's pages each time the layout info changes. The new info is not read
 * directly, because createModifiedPages builds the pages itself.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

/**
 * レイアウト情報の変化を監視して ViewModel の pages を更新する
 **/
internal class Form2ViewModelPagesObserver(
    private val viewModel: Form2ViewModel,
    private val pagesData: MediatorLiveData<List<FormLayoutInfo.Page>>
) : Observer<FormLayoutInfo> {
    override fun onChanged(info: FormLayoutInfo) {
        // pages を生成する
        val pages = viewModel.createModifiedPages()

        // 値が変化した場合 LiveData にセットする
        if (pages != pagesData.value) {
            // The list is set only when it differs by equals, which avoids redundant notifications
            // to observers of pagesData.
            pagesData.value = pages
        }
    }
}
