/*
 * Sends one event only to the data hub, skipping it when the hub is unset.
 */
package li.yapp.sdk.analytics

internal suspend fun sendEventToYappliDataHub(
  category: String,
  action: String,
  label: String?,
  value: Long?,
) {
  AnalyticsManager.yappliDataHubProxy?.sendEventTracking(category, action, label, value)
}
