/*
 * Sends an event to the data hub alone; a null hub proxy skips it.
 */
package li.yapp.sdk.analytics

internal suspend fun sendEventTrackingToYappliDataHub(
  category: String,
  action: String,
  label: String?,
  value: Long?,
) {
  // ///// YappliDataHub
  AnalyticsManager.yappliDataHubProxy?.sendEventTracking(category, action, label, value)
}
