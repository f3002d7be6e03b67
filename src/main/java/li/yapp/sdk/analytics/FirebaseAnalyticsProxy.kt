/*
 * Sends analytics events and screen views to Firebase Analytics, cutting each text field to 100
 * characters. At construction it reads a boolean resource. When it is set, the user ID is taken
 * from the default manager's external member ID, and a listener is registered to follow later
 * changes. When it is not set, any stored user ID is cleared.
 */
package li.yapp.sdk.analytics

import android.content.res.Resources
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import li.yapp.sdk.R
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.config.YLDefaultManager

class FirebaseAnalyticsProxy @JvmOverloads constructor(
  resources: Resources,
  defaultManager: YLDefaultManager,
  sdk: FirebaseAnalytics = Firebase.analytics
) {

  /**
   * Holds the SDK passed in, so the listener registered in init can still reach it after
   * construction.
   */
  private val firebaseAnalytics: FirebaseAnalytics = sdk

  init {
    // FireBaseAnalyticsにuserIdなどを設定する
    val ga4SendUserIdEnabled = resources.getBoolean(R.bool.ga4_send_user_id_enabled)
    if (ga4SendUserIdEnabled) {
      sdk.setUserId(defaultManager.externalMemberId)
      // 値が更新された場合にリスナを登録する
      defaultManager.valueUpdateListeners.add(object : YLDefaultManager.ValueUpdateListener {
        override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
          if (item == YLDefaultManager.Item.ExternalMemberId) {
            firebaseAnalytics.setUserId(value)
          }
        }
      })
    } else {
      // 設定済みの値を消すため、nullを登録する
      sdk.setUserId(null)
    }
  }

  fun sendEvent(
    screen: AnalyticsScreen,
    category: String,
    action: String,
    label: String?,
    value: Long?,
    extendedEventParameter: ExtendedEventParameter?,
  ) {
    // Category, action and label keep only their first 100 characters, so a 130-character action
    // is sent as its first 100.
    val trimmedCategory = category.take(100)
    val trimmedAction = action.take(100)
    val trimmedLabel = label?.take(100)

    firebaseAnalytics.logEvent("event") {
      param("event_category", trimmedCategory)
      param("event_action", trimmedAction)
      // A missing label or value is sent as an empty string rather than left out, so every event
      // carries all four keys.
      param("event_label", trimmedLabel ?: "")
      param("event_value", value?.toString() ?: "")
      // notification_id is added only when the extended parameter and its ID are both non-null and
      // the ID is non-empty.
      if (extendedEventParameter?.notificationId?.isNotEmpty() == true) {
        param("notification_id", extendedEventParameter.notificationId)
      }
    }
  }

  fun sendScreenTracking(
    screen: AnalyticsScreen,
    screenName: String,
    screenNameId: String
  ) {
    val trimmedScreenName = screenName.take(100)
    val trimmedScreenNameId = screenNameId.take(100)
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
      param(FirebaseAnalytics.Param.SCREEN_NAME, trimmedScreenName)
      param("screen_name_id", trimmedScreenNameId)
    }
  }

  companion object

  data class ExtendedEventParameter(
    val notificationId: String?,
  )
}
