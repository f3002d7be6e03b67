/*
 * Chooses the starting screen each time the layout info changes. It shows the list screen when
 * showList is set, and otherwise the first input page, at index 0 with no source screen. It then
 * tells the view model that the screen changed.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

/**
 * レイアウト情報から現在の画面を設定する
 */
internal class Form2ViewModelScreenObserver(
    private val screenData: MutableLiveData<Form2ViewModel.Screen>,
    private val viewModel: Form2ViewModel
) : Observer<FormLayoutInfo> {
    override fun onChanged(info: FormLayoutInfo) {
        // レイアウトの変化時に対応する画面を取得する
        val screen = if (info.appearance.showList) {
            Form2ViewModel.Screen.List(info.appearance.list)
        } else {
            Form2ViewModel.Screen.Input(info.appearance.input, 0, null)
        }

        // LiveData に反映する
        screenData.value = screen

        viewModel.onScreenChanged()
    }
}
