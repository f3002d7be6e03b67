/*
 * Sends a data hub screen view, using the screen name when the ID is empty.
 */
package li.yapp.sdk.analytics

internal suspend fun sendScreenTrackingForYappli(screenNameId: String?, screenName: String) {
  AnalyticsManager.yappliDataHubProxy?.sendScreenTracking(
    if (screenNameId.isNullOrEmpty()) screenName else screenNameId,
    screenName
  )
}
