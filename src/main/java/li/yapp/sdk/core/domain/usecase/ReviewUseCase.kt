package li.yapp.sdk.core.domain.usecase

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import org.joda.time.DateTime

/**
 * Decides, at each coming to the foreground, whether the app-review prompt is due.
 */
class ReviewUseCase(
    private val repository: ReviewRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val now: DateTime,
    private val yappliDataHubProxy: YappliDataHubProxy,
) {
    /**
     * Counts this launch; true when the owner turned the prompt on, enough launches were counted
     * and the interval since it was last shown has passed. A due prompt is recorded as shown and
     * reported to the data hub. A failed settings request gives false.
     */
    suspend fun shouldShowReview(): Boolean {
        val launches = withContext(ioDispatcher) { repository.countLaunch() }
        val setting = withContext(ioDispatcher) { runCatching { repository.getReviewSetting() }.getOrNull() }
            ?: return false
        val due = withContext(defaultDispatcher) {
            val lastShownAt = repository.getLastShownAt()
            setting.enabled && launches >= setting.launchCount &&
                (lastShownAt == 0L || now.millis - lastShownAt >= TimeUnit.DAYS.toMillis(setting.intervalDays.toLong()))
        }
        if (due) {
            repository.setShownAt(now.millis)
            yappliDataHubProxy.sendEvent(YLAnalyticsEvent().apply {
                category = "review"
                action = "display"
            })
        }
        return due
    }
}
