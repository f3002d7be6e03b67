/*
 * Reports a coupon detail view to the data hub, the standard services, Karte and Repro. The screen
 * is fixed as the basic coupon detail, and Repro is given the screen name ID.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import li.yapp.sdk.analytics.constants.AnalyticsScreen

internal fun sendScreenTrackingForCouponDetail(
  screenName: String,
  screenNameId: String,
  activity: Activity,
) {
  AnalyticsManager.sendYappliScreenTracking(screenName, screenNameId)

  val screen = AnalyticsScreen.COUPON_DETAIL_BASIC
  AnalyticsManager.sendScreenTrackingForStandardServices(activity, screen, null, screenNameId)
  AnalyticsManager.sendKarteScreenViewWithDefaults(activity, screen, screenName)
  AnalyticsManager.sendReproViewContent(screenNameId, null)
}
