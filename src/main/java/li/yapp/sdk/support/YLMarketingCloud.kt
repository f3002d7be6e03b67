/*
 * Bridges the app to the Marketing Cloud push SDK. initialize configures the SDK from string
 * resources. The other methods pass the Firebase token, incoming RemoteMessages, the contact key
 * and attributes to the SDK through SFMCSdk.requestSdk callbacks. The object keeps no state of its
 * own, and each call goes to the SDK again. A notification intent is read in two ways:
 * fetchDeepLink extracts the message and redirects to its "url" custom key, while getDeepLink
 * copies the raw message bytes into a new Bundle.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.model.YLRedirectConfig

/**
 * MARKETING CLOUD連携のための処理をまとめたobject
 *
 */
object YLMarketingCloud {

    private const val TAG = "YLMarketingCloud"


    /**
     * FirebaseMessageでtokenが更新された際に呼び出す
     *
     */
    fun onNewToken(){
        // The token is fetched asynchronously, so the SDK gets it when the task completes, not
        // during this call.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onTokenTaskComplete)
    }

    /**
     * FirebaseMessageのtoken取得TaskCompleteListener
     *
     * @param task FirebaseMessageのtaskInstance
     */
    private fun onTokenTaskComplete(task: Task<String>) {
        // A failed or cancelled token task is dropped without notice. task.result is read only
        // after this success check, because reading a failed Task's result throws.
        if (task.isSuccessful) {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp { p ->
                    p.pushMessageManager.setPushToken(task.result)
                }
            }
        }
    }

    /**
     * MARKETING CLOUD のSDK初期化処理 購読開始指示も兼ねる
     *
     * @param application デリゲート元となる application
     */
    fun initialize(application: Application) {
        val marketingCloudAppId = application.getString(R.string.marketing_cloud_app_id)
        val marketingCloudAccessToken = application.getString(R.string.marketing_cloud_access_token)
        val marketingCloudServerUrl = application.getString(R.string.marketing_cloud_server_url)
        val marketingCloudMid = application.getString(R.string.marketing_cloud_mid)
        // Only the exact string "1" turns on delayed registration. Values such as "true", "0" or
        // an empty string all give false.
        val marketingCloudDelayRegistration =
            application.getString(R.string.marketing_cloud_delay_registration_enabled) == "1"
        // If any of these four values is empty, configure is never called and initialize does
        // nothing.
        if (marketingCloudAppId.isNotEmpty() &&
            marketingCloudAccessToken.isNotEmpty() &&
            marketingCloudServerUrl.isNotEmpty() &&
            marketingCloudMid.isNotEmpty()
        ) {
            // The completion callback ignores its argument, so a failed configuration is not
            // reported here.
            SFMCSdk.configure(
                application,
                SFMCSdkModuleConfig.build {
                    pushModuleConfig =
                        MarketingCloudConfig.builder().apply {
                            setApplicationId(marketingCloudAppId)
                            setAccessToken(marketingCloudAccessToken)
                            setAnalyticsEnabled(true)
                            setPiAnalyticsEnabled(true)
                            setMarketingCloudServerUrl(marketingCloudServerUrl)
                            setMid(marketingCloudMid)
                            // When true, the SDK waits to register until a contact key is set.
                            setDelayRegistrationUntilContactKeyIsSet(marketingCloudDelayRegistration)
                            // Notifications use the notification_small icon, and the callback
                            // supplies the SDK's default channel.
                            setNotificationCustomizationOptions(
                                NotificationCustomizationOptions.create(
                                    R.drawable.notification_small,
                                    null
                                ) { context, _ ->
                                    NotificationManager.createDefaultNotificationChannel(context)
                                }
                            )
                            setUrlHandler { _, _, _ ->
                                null
                            }
                        }.build(application)
                }
            ) { _ -> }
        }
    }

    /**
     * 渡されたRemoteMessageがMARKETING CLOUDのPushであるか判定
     *
     * @param message RemoteMeasage
     * @return MARKETING CLOUDのPushデータであれば true
     */
    fun isMarketingCloudPush(message: RemoteMessage): Boolean {
        return PushMessageManager.isMarketingCloudPush(message)
    }

    /**
     * MARKETING CLOUDのSDKに連絡先を設定する
     *
     * @param key 連絡先ID
     */
    fun setContactKey(key: String) {
        // Both identity setters go through requestSdk, so they run only when the SDK passes its
        // instance to the lambda.
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileId(key)
        }
    }

    /**
     * MARKETING CLOUDのSDKに連絡先属性を設定する
     *
     * @param attributes 連絡先属性情報
     */
    fun setAttributes(attributes: Map<String, String>) {
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileAttributes(attributes)
        }
    }

    /**
     * 渡されたインテントを解析しDeepLink動作を実行する
     *
     * @param intent インテント
     */
    @Suppress("unused")
    fun fetchDeepLink(activity: YLMainActivity, intent: Intent?) {
        if (intent == null){
            return
        }
        // If the extracted message is null or has no "url" custom key, the safe calls skip the
        // redirect.
        val message = NotificationManager.extractMessage(intent)
        message?.customKeys()?.get("url")?.let {
            // The URL is wrapped by fakeEntry and then redirected from the given activity.
            YLRedirectConfig.from(activity).fakeEntry(it).redirect()
        }
    }

    /**
     * 渡された　FirebaseMessage をMARKETING CLOUDのSDKへ受け渡しを行う
     *
     * @param message FirebaseMessage
     */
    @Suppress("unused")
    fun handleMessage(message: RemoteMessage) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                it.pushMessageManager.handleMessage(message)
            }
        }
    }

    /**
     * 渡されたIntentから　DeepLink情報の取り出しを行う
     *
     * @param intent Intent
     * @return NotificationMessageに格納する Bundle
     */
    fun getDeepLink(intent: Intent?): Bundle? {
        // The returns inside run exit getDeepLink itself. A null intent gives null without running
        // the block.
        return intent?.run {
            // Only the byte array under this key is copied, so the returned Bundle holds none of
            // the intent's other extras.
            if (hasExtra("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE")) {
                return Bundle().apply {
                    putByteArray(
                        "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE",
                        getByteArrayExtra("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE")
                    )
                }
            }
            return null
        }
    }

}
