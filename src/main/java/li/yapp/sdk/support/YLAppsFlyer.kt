/*
 * Gives the app one static entry point for analytics calls that are sent on to an AppsFlyer module
 * when one is present. On first use, the companion looks up a class by name through reflection and
 * builds it with its primary constructor. If that class is missing, fails to build, or is not a
 * `YLAppsFlyer`, the base class is used instead. Every method of the base class is empty, so every
 * call then does nothing. Each companion function hands its arguments unchanged to that single
 * instance.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context
import kotlin.reflect.full.primaryConstructor

/**
 * AppsFlyerSDKを使うためのクラス
 */
public open class YLAppsFlyer {

    public companion object {
        private var instance: YLAppsFlyer? = null
        /**
         * Creates the instance once and reuses it for all later calls.
         */
        private fun getInstance(): YLAppsFlyer {
            if (instance == null) {
                try {
                    // A missing class throws `ClassNotFoundException`, which is handled by the
                    // catch below.
                    val clazz = Class.forName("li.yapp.appsflyer.YLAppsFlyerModule").kotlin
                    val constructor = clazz.primaryConstructor
                    // モジュールが使えない場合は何もしない実装を使う
                    instance = constructor?.call() as? YLAppsFlyer ?: YLAppsFlyer()
                } catch (exception: Throwable) {
                    // `Throwable` is caught, so linkage errors and failures inside the constructor
                    // also fall back to the no-op instance.
                    instance = YLAppsFlyer()
                }
            }
            return instance!!
        }

        /**
         * Each function below goes through `getInstance`, so any of them may be the first call
         * that loads the module.
         */
        public fun setup(application: Application) = getInstance().setup(application)

        public fun dispose(application: Application) = getInstance().dispose(application)

        public fun sendEvent(context: Context, category: String, action: String, label: String, value: String) =
            getInstance().sendEvent(context, category, action, label, value)

        public fun sendScreenEvent(context: Context, screenName: String) =
            getInstance().sendScreenEvent(context, screenName)

        public fun sendWebViewEvent(context: Context, url: String?) = getInstance().sendWebViewEvent(context, url)

        public fun sendPurchaseEvent(context: Context, revenue: String?, contentId: String?, currency: String?, description: String?) =
            getInstance().sendPurchaseEvent(context, revenue, contentId, currency, description)
    }

    public open fun setup(application: Application) {}

    public open fun dispose(application: Application) {}

    public open fun sendEvent(context: Context, category: String, action: String, label: String, value: String) {}

    public open fun sendScreenEvent(context: Context, screenName: String) {}

    public open fun sendWebViewEvent(context: Context, url: String?) {}

    public open fun sendPurchaseEvent(context: Context, revenue: String?, contentId: String?, currency: String?, description: String?){}
}
