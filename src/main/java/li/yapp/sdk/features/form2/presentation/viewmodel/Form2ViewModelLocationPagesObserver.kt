/*
 * Rebuilds the view model's pages whenever a location update arrives; the location value itself is
 * never read, it only triggers the rebuild.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

/**
 * 位置情報の変化を監視して ViewModel の pages を更新する
 **/
internal class Form2ViewModelLocationPagesObserver(
    private val viewModel: Form2ViewModel,
    private val pagesData: MediatorLiveData<List<FormLayoutInfo.Page>>
) : Observer<Location> {
    override fun onChanged(location: Location) {
        // pages を生成する
        val pages = viewModel.createModifiedPages()


        // 値が変化した場合 LiveData にセットする
        if (pages != pagesData.value) {
            // The list is set only when it differs by equals, so pagesData observers are not
            // notified when a location change leaves the pages the same.
            pagesData.value = pages
        }
    }
}
