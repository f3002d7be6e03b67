/*
 * Acts as the process-wide Application base. onCreate runs the setup hooks in a fixed order,
 * registers this object for activity callbacks and, last of all, observes the process lifecycle. A
 * tab bar feed passes from getAndSetupTabbarJSON into setTabbarJson, which caches it and extracts
 * appearance keys into the map that getConfig and getColor read and that the design settings
 * repository receives. Activity callbacks keep soft references to the resumed activity and the
 * started YLMainActivity; runOnMainActivity uses the latter or queues work until onActivityStarted
 * drains it. The companion holds the static instance, the zoom level and a cached display density.
 */
package li.yapp.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory

import coil.ImageLoader
import coil.ImageLoaderFactory

import com.facebook.stetho.Stetho
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.lang.ref.SoftReference
import java.util.LinkedList

import kotlin.math.ceil
import kotlin.math.floor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.isDebuggable
import li.yapp.sdk.core.presentation.extension.setStatusBarColor
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.rx.Gsonizer
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.favorite.data.YLFavorite
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.misc.YLBoomerangAppSettings
import li.yapp.sdk.misc.YLPolaSale
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLOmni7
import li.yapp.sdk.support.YLRakutenPointCard
import li.yapp.sdk.support.YLRepro

import okhttp3.Request
import okhttp3.Response

/**
 * The lateinit fields (imageLoader, requestCacheObservable, reviewDialogManager, workerFactory,
 * applicationCoroutineScope and the design settings pair) must be assigned before any method that
 * reads them runs. Otherwise Kotlin throws UninitializedPropertyAccessException, and
 * setupWorkManager already reads workerFactory inside onCreate.
 */
abstract class BaseApplication : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver, ImageLoaderFactory {

    /**
     * Tabbarから取得した色変更可能項目を保持するマップ
     */
    private val appearanceSettings = HashMap<String, String>()

    /**
     * A read-only view of appearanceSettings rather than a copy, so it reflects every later refill
     * done by setTabbarJson.
     */
    val config: Map<String, String> = appearanceSettings

    /**
     * Tabbar情報
     */
    private var tabbarJsonValue: YLTabbarJSON? = null

    fun getTabbarJson(): YLTabbarJSON? = tabbarJsonValue

    /**
     * Replaces the cached feed and rebuilds the appearance map from scratch, so keys missing from
     * the new feed disappear. A category with scheme fragment "!/appearance?someKey" and term
     * "#FF0000" yields someKey mapped to "#FF0000". Schemes without that fragment prefix are
     * ignored, and when a key repeats, the last term wins.
     */
    fun setTabbarJson(tabbarJson: YLTabbarJSON) {
        tabbarJsonValue = tabbarJson

        appearanceSettings.clear()

        // 色変更可能項目をセット
        val categories = tabbarJson.feed.category
        for (category in categories) {
            val fragment: String? = Uri.parse(category.scheme).fragment
            if (fragment != null && fragment.startsWith("!/appearance?")) {
                val key = fragment.substring("!/appearance?".length)
                appearanceSettings[key] = category.term
            }
        }
        // Runs after the loop, so the repository receives the complete set of keys for this feed.
        applicationDesignSettingsRepository.setApplicationDesignSettings(appearanceSettings)
    }

    /** 「もっと見る」の表示・非表示の設定 */
    var isMore = false

    /** Tabbar警告設定 */
    var isTabbarWarning = false

    /**
     * newImageLoader returns this field, so it must be assigned before Coil first asks the factory
     * for a loader.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Set by skipEnteringBackground and reset by the next onStop, so one call skips exactly one
     * background transition.
     */
    private var enteringBackgroundSkipped = false
    lateinit var notifier: YLNotifier
    /**
     * Created lazily by getTracker and then reused for every later call.
     */
    private var tracker: Tracker? = null
    lateinit var requestCacheObservable: RequestCacheObservable
    lateinit var reviewDialogManager: ReviewDialogManager
    lateinit var workerFactory: WorkerFactory

    var warningTarget: SnackbarWarningTarget = SnackbarWarningTarget.NONE

    /**
     * Soft references let the system reclaim these activities under memory pressure, so get() can
     * return null even though an activity was recorded.
     */
    private var currentActivityRef = SoftReference<Activity?>(null)
    private var mainActivityRef: SoftReference<YLMainActivity?> = SoftReference(null)

    interface MainActivityRunnable {
        fun run(mainActivity: YLMainActivity)
    }

    /**
     * Filled by runOnMainActivity while no main activity is started, and drained in insertion
     * order by onActivityStarted.
     */
    private val pendingMainActivityRunnables = LinkedList<MainActivityRunnable>()
    /**
     * Carries the listener callback back to the main looper after a fresh download.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    open fun initJodaTime() {}

    fun currentActivity(): Activity? = currentActivityRef.get()

    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    lateinit var applicationDesignSettingsRepository: ApplicationDesignSettingsRepository

    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * onError has an empty default body, so an implementer that only overrides onRetrieve silently
     * ignores failures.
     */
    interface OnRetrieveTabbarJSONListener {
        fun onRetrieve(json: YLTabbarJSON)

        /** The download or its parsing failed, with no tab bar downloaded before. */
        fun onError(throwable: Throwable) {}
    }

    /**
     * [YLTabbarJSON]を非同期でダウンロードする
     * @param listener ダウンロード後のトリガーコールバック
     */
    @SuppressLint("CheckResult")
    fun getAndSetupTabbarJSON(listener: OnRetrieveTabbarJSONListener) {
        // A local snapshot, so the null check and the later use both see the same value.
        val currentTabbarJson = tabbarJsonValue
        if (currentTabbarJson == null) {
            // オフラインの場合は警告を表示する
            if (!YLNetworkUtil.isOnline(this)) {
                // The download is still attempted when offline; this flag only records that a
                // warning is due.
                isTabbarWarning = true
            }
            val url = YLAPIUtil.getAbsoluteUrl(this, "api/tabbar")
            // Captured before subscribing, so the io-thread lambda uses this instance rather than
            // reading the lateinit property later.
            val cacheObservable = requestCacheObservable

            // The request runs and Gsonizer parses it on the io scheduler, and results return on
            // the main thread. Any request or parse failure goes to listener.onError instead of
            // the global RxJava handler.
            Observable.just(url).subscribeOn(Schedulers.io())
                .flatMap { s: String ->
                    cacheObservable.create(Request.Builder().url(s).get())
                }
                .map { response: Response ->
                    Gsonizer(YLTabbarJSON::class.java).apply(response)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { tabbarJSON: YLTabbarJSON ->
                    setTabbarJson(tabbarJSON)
                    // The allow list is set before the listener is posted, so any routing
                    // triggered by onRetrieve already sees it.
                    YLRouter.setDeepLinkAllowUrlList(tabbarJSON.feed.getSetting().deepLinkAllowList)
                    // Posted to the main looper, so the listener work runs in a later loop turn
                    // rather than inside this subscriber.
                    mainHandler.post(ListenerRunnable(listener, tabbarJSON))
                }, Consumer<Throwable> { throwable ->
                    listener.onError(throwable)
                })
        } else {
            // 既にDownload済みの場合はそのままコールする
            YLRouter.setDeepLinkAllowUrlList(currentTabbarJson.feed.getSetting().deepLinkAllowList)
            // The cached path calls back synchronously on the caller's thread, unlike the posted
            // download path.
            listener.onRetrieve(currentTabbarJson)
        }
    }

    /**
     * Returns 0 when the key is missing. A present but malformed value makes Color.parseColor
     * throw IllegalArgumentException; "#80FF0000" yields the int 0x80FF0000.
     */
    fun getColor(colorKey: String): Int {
        var color = 0
        val colorVal = getConfig(colorKey)

        if (colorVal != null) {
            color = Color.parseColor(colorVal)
        }
        return color
    }

    /**
     * 指定したキーに対応する色変更可能項目を取得
     * @param keyString 色を管理している項目のキー
     * @return カラーコードの文字列
     */
    fun getConfig(keyString: String): String? {
        return config[keyString]
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker. When the ga_trackingId
     * resource is empty, every call returns null and nothing is cached.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        val trackingId = getString(R.string.ga_trackingId)
        if (trackingId.isEmpty()) {
            return null
        }
        if (tracker == null) {
            val analytics = GoogleAnalytics.getInstance(this)
            val t = analytics.newTracker(trackingId)
            t.enableAdvertisingIdCollection(true)
            tracker = t
        }
        return tracker
    }

    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    /**
     * Screen capture is blocked when the ban_screenshot resource is true, or in preview mode when
     * the stored preference flag is set. The preference is read only in preview mode.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val banScreenshotInPreview = isPreview() &&
            PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.preference_key_ban_screenshot), false)

        if (banScreenshotInPreview || activity.resources.getBoolean(R.bool.ban_screenshot)) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // ステータスバーのデザインを適用
        if (activity is ComponentActivity) {
            YLRouter.registerActivityResultLaunchers(activity)
            // repeatOnLifecycle restarts collection each time the activity reaches STARTED and
            // cancels it on stop. A returning activity therefore re-applies the latest status bar
            // design, and nothing collects while it is stopped.
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    applicationDesignSettingsUseCase.observe()
                        .collect { settings: ApplicationDesignSettings ->
                            activity.window.setStatusBarColor(
                                settings.statusBar.backgroundColor,
                                settings.statusBar.style
                            )
                        }
                }
            }
        }
    }

    /**
     * Records the main activity, then drains the queue. A runnable that calls runOnMainActivity
     * during the drain runs at once, because the reference is already set.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is YLMainActivity) {
            mainActivityRef = SoftReference(activity)
            // run the pending requests
            while (!pendingMainActivityRunnables.isEmpty()) {
                val runnable = pendingMainActivityRunnables.poll()
                runnable?.run(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Always the most recently resumed activity; onStop uses it for background handling.
        currentActivityRef = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is YLMainActivity) {
            // Cleared on stop, so runOnMainActivity queues its work until the next start.
            mainActivityRef = SoftReference(null)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the recorded one, so destroying an older
        // activity keeps a newer resumed one.
        if (currentActivityRef.get() === activity) {
            currentActivityRef = SoftReference(null)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // no-op
    }

    override fun onStart(owner: LifecycleOwner) {
        // no-op
    }

    override fun onResume(owner: LifecycleOwner) {
        // ProcessLifecycleOwner delivers onResume when the app's first activity resumes after the
        // process was started or in the background.
        reviewDialogManager.onApplicationEnterForeground(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        // no-op
    }

    /**
     * [skipEnteringBackground]が呼ばれていた場合は, 次の[onStop]でのバックグラウンド処理を一度だけスキップする.
     */
    override fun onStop(owner: LifecycleOwner) {
        // called when the application enters the background.
        if (enteringBackgroundSkipped) {
            // Consumes the one-time skip, so no background work runs for this stop.
            enteringBackgroundSkipped = false
        } else {
            // backgrounded
            val activeActivity = currentActivityRef.get() ?: return
            // Reached only when a resumed activity is still recorded; otherwise onStop returns
            // early. The background hook runs only when isPolaSale accepts that activity.
            YLPolaSale.let {
                if (it.isPolaSale(activeActivity)) {
                    it.onAppBackground(activeActivity)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // no-op
    }

    override fun onTerminate() {
        // Cancels the application scope first, then disposes the helpers. The static instance is
        // cleared only after super.onTerminate.
        applicationCoroutineScope.cancel()
        YLAppsFlyer.dispose(this)
        YLRepro.dispose(this)
        AnalyticsManager.dispose()
        YLOmni7.dispose()
        YLKarteTracker.dispose()
        super.onTerminate()
        application = null
    }

    /**
     * Runs synchronously on the caller's thread while a main activity is started; otherwise the
     * runnable waits in the queue until one starts.
     */
    fun runOnMainActivity(runnable: MainActivityRunnable) {
        mainActivityRef.get()?.run {
            // the main activity is already launched
            runnable.run(this)
        } ?: kotlin.run {
            // the main activity is not launched. Save the runnable to trigger it later
            pendingMainActivityRunnables.add(runnable)
        }
    }

    fun setupRxJava2() {
        // Replacing the global handler means errors with no subscriber left to receive them are
        // ignored rather than passed to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(Consumer { e: Throwable ->
            var throwable: Throwable? = e
            if (e is UndeliverableException) {
                throwable = e.cause
            }
            // undeliverable errors are swallowed instead of crashing the app
        })
    }

    fun setupSettingsForBoomerangApp() {
        YLBoomerangAppSettings.removeSettings(this)
    }

    fun setupStetho() {
        // Stetho is enabled only in debuggable builds, and subclasses can override isTest to turn
        // it off.
        if (isDebuggable() && !isTest()) {
            Stetho.initializeWithDefaults(this)
        }
    }

    open fun isTest(): Boolean = false

    fun skipEnteringBackground() {
        // Affects only the next process onStop; later stops run their background work normally.
        enteringBackgroundSkipped = true
    }

    open fun setupAppsFlyer() {
        YLAppsFlyer.setup(this)
    }

    open fun setupKarte() {
        YLKarteTracker.setup(this)
    }

    open fun setupMarketingCloud() {
        YLMarketingCloud.initialize(this)
    }

    fun setupOmni7() {
        YLOmni7.setup(this)
    }

    open fun setupOrmaDatabase() {
        YLFavorite.updateOrma(this)
    }

    open fun setupRakutenPointCard() {
        YLRakutenPointCard.initialize(this)
    }

    open fun setupRepro() {
        YLRepro.setup(this)
    }

    open fun setupWorkManager() {
        // WorkManager.initialize throws IllegalStateException when WorkManager is already
        // initialized, so this runs once, from onCreate, with the injected worker factory.
        WorkManager.initialize(
            applicationContext,
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
        )
    }

    fun isPreview(): Boolean = isPreview(this)

    override fun onCreate() {
        super<Application>.onCreate()
        // Set before the setup hooks, so code they reach can already use the static instance.
        application = this
        registerActivityLifecycleCallbacks(this)
        setupSettingsForBoomerangApp()
        initJodaTime()
        setupAppsFlyer()
        setupMarketingCloud()
        setupKarte()
        setupRakutenPointCard()
        setupStetho()
        setupRxJava2()
        setupRepro()
        setupOrmaDatabase()
        setupWorkManager()
        setupOmni7()
        val maxMemory = Runtime.getRuntime().maxMemory() // maximum memory
        // Thresholds are decimal byte counts. For example, a maxMemory of 192,000,000 is not under
        // 64,000,000 but is under 256,000,000, so the zoom size is 2.
        MAX_ZOOM_SIZE = if (maxMemory < 64000000L) {     // ~ 64MB
            1
        } else if (maxMemory < 256000000L) {             // ~250MB
            2
        } else if (maxMemory < 1024000000L) {            // ~1GB
            3
        } else {
            4
        }
        // Added after every setup hook, so process lifecycle callbacks find the helpers
        // initialized.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        private val logTag = BaseApplication::class.simpleName ?: ""
        var application: BaseApplication? = null
            private set

        /**
         * A value of 0 means density has not been read yet. Once set, it is never refreshed.
         */
        private var density = 0f
        /**
         * The app counts as preview when the activation_code resource is empty.
         */
        fun isPreview(context: Context) = context.getString(R.string.activation_code).isEmpty()

        // 画像の最大のzoomサイズ
        var MAX_ZOOM_SIZE = 1

        // maximum memory?Mb   zoomLevel
        //   <  64MB   1
        //   <  250MB  2
        //   <  1GB    3
        //   >= 1GB    4

        fun getAdditionalPadding(context: Context): Int = ceil(getDensity(context)).toInt()

        /**
         * Reads the density lazily from the default display. Without a WindowManager it returns 0
         * and retries on the next call. A density of 2.625 gives getAdditionalPadding ceil(2.625)
         * = 3.
         */
        fun getDensity(context: Context): Float {
            if (density <= 0) {
                val wm = ContextCompat.getSystemService(context, WindowManager::class.java)
                if (wm != null) {
                    wm.defaultDisplay.run {
                        val outMetrics = DisplayMetrics()
                        getMetrics(outMetrics)
                        density = outMetrics.density
                    }
                }
            }
            return density
        }

        @SuppressLint("NewApi")
        fun getDisplayHeight(context: Context): Int {
            val wm = ContextCompat.getSystemService(context, WindowManager::class.java) ?: return 0
            val size = Point()
            wm.defaultDisplay.getSize(size)
            // Subtracts 44 times the floored density from the display height. For example, 2400 px
            // at density 2.625 gives floor 2, so 2400 - 88 = 2312. Returns 0 when there is no
            // WindowManager.
            return size.y - floor(getDensity(context)).toInt() * 44
        }

        @SuppressLint("NewApi")
        fun getDisplayWidth(context: Context?): Int {
            // Returns -1 for a null context or a missing WindowManager. When defaultDisplay is
            // null, the Point stays at 0, so the result is 0.
            if (context == null) return -1

            val wm = ContextCompat.getSystemService(context, WindowManager::class.java) ?: return -1
            val size = Point()
            wm.defaultDisplay?.getSize(size)
            return size.x
        }

        /**
         * Absolute http or https paths pass through unchanged. Any other value is appended to a
         * fixed icon base address without encoding.
         */
        fun getIconPath(iconPath: String): String =
            if (iconPath.startsWith("http:") || iconPath.startsWith("https:")) iconPath
            else "https://icons.example/static/2x/icon/$iconPath"
    }
}
