/*
 * Holds a form, a page index and a view model, and when invoked sends the Next-tap analytics event
 * using that page's tracking category and label.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

/**
 * Next ボタンタップのイベントを送信する
 */
internal class TrackTapNextButtonAction(
    private val info: FormLayoutInfo,
    private val pageIndex: Int,
    private val viewModel: Form2ViewModel
) : () -> Unit {

    override fun invoke() {
        // pageIndex must be a valid index into info.pages, or this throws.
        val page = info.pages[pageIndex]
        AnalyticsManager.sendEventForForm2NextButtonTapped(
            viewModel.getApplication(),
            page.eventTrackingSettings.category,
            page.eventTrackingSettings.label,
        )
    }
}
