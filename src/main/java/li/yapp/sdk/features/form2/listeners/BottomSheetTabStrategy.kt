/*
 * Labels the tabs that TabLayoutMediator attaches for a bottom sheet's item groups.
 */
package li.yapp.sdk.features.form2.listeners

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/** Names each bottom-sheet tab after its group. */
class BottomSheetTabStrategy(private val bottomSheet: Form2ViewModel.BottomSheet) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A position past the end of groupLabels gives a null label instead of throwing.
        tab.text = bottomSheet.groupLabels.getOrNull(position)
    }
}
