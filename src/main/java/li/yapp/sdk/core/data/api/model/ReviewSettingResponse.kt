package li.yapp.sdk.core.data.api.model

/**
 * When the owner wants the app-review prompt: after [launchCount] launches, and again no sooner
 * than [intervalDays] days after it was last shown.
 */
class ReviewSettingResponse {
    val enabled: Boolean = false
    val launchCount: Int = 0
    val intervalDays: Int = 0
}
