/*
 * Sends one event to each tracker in turn: the data hub, Google Analytics, Firebase, Karte, Repro
 * and AppsFlyer. A given timestamp is formatted in Tokyo time and placed before the label. The
 * data hub, Google Analytics, Firebase and AppsFlyer receive that combined label. Karte and Repro
 * receive the raw label, and Repro also gets the date as its own key.
 */
package li.yapp.sdk.analytics

import android.content.Context
import java.util.Date
import java.util.TimeZone
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro

internal suspend fun sendEvent(
  timestamp: Date?,
  label: String?,
  category: String,
  action: String,
  value: Long?,
  context: Context,
  tracking: AnalyticsEventTracking,
  extendedEventParameter: FirebaseAnalyticsProxy.ExtendedEventParameter?,
) {
  // ラベルをまとめます
  val dateString = timestamp?.let {
    YLISO8601Date.getDateStringSeparateSlash(it, TimeZone.getTimeZone("Asia/Tokyo"))
  }
  // With a date and a null label, the result is the date followed by a space. With no timestamp,
  // the label passes through unchanged and may be null.
  val formattedLabel: String? = dateString?.let { "$it ${label ?: ""}" } ?: label

  // ///// YappliDataHub
  AnalyticsManager.yappliDataHubProxy?.sendEventTracking(category, action, formattedLabel, value)

  // ///// Google Analytics
  GoogleAnalyticsProxy.sendEvent(
    context = context,
    screen = tracking.screen,
    category = category,
    action = action,
    label = formattedLabel,
    value = value,
  )

  // ///// Firebase Analytics
  AnalyticsManager.firebaseAnalyticsProxy?.sendEvent(
    screen = tracking.screen,
    category = category,
    action = action,
    label = formattedLabel,
    value = value,
    extendedEventParameter = extendedEventParameter,
  )

  // ///// Karte
  YLKarteTracker.track(
    context = context,
    tag = tracking.key,
    itemHashMap = mutableMapOf<String, Any>().apply {
      put("category", category)
      put("action", action)
      // A null label or value is left out of the map rather than filled with a placeholder.
      if (label != null) {
        put("label", label)
      }
      if (value != null) {
        put("value", value)
      }
    }
  )

  // ///// Repro
  YLRepro.track(tracking.key, mutableMapOf<String, Any>().apply {
    put("category", category)
    put("action", action)
    if (label != null) {
      put("label", label)
    }
    if (value != null) {
      put("value", value)
    }
    dateString?.let {
      put("date", it)
    }
  })

  // ///// AppsFlyer
  YLAppsFlyer.sendEvent(
    context = context,
    category = category,
    action = action,
    label = formattedLabel ?: "",
    value = value?.toString() ?: "",
  )
}
