package li.yapp.sdk.core.presentation

import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.usecase.ReviewUseCase

/**
 * Shows the store's review prompt over the current activity when the use case says it is due.
 */
class ReviewDialogManager(private val reviewUseCase: ReviewUseCase) {
    private val scope = MainScope()

    fun onApplicationEnterForeground(application: BaseApplication) {
        scope.launch {
            if (!reviewUseCase.shouldShowReview()) return@launch
            val activity = application.currentActivity() ?: return@launch
            val manager = ReviewManagerFactory.create(activity)
            manager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
                manager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }
}
