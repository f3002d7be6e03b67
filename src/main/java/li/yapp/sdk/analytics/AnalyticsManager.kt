package li.yapp.sdk.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy.ExtendedEventParameter
import li.yapp.sdk.analytics.constants.AnalyticsAction
import li.yapp.sdk.analytics.constants.AnalyticsCategory
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.analytics.constants.AnalyticsFavoriteScreenType
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.analytics.constants.AnalyticsWebSource
import li.yapp.sdk.core.extension.appendIfNotEmpty
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro

/**
 * Every launch here runs on Dispatchers.IO under one SupervisorJob, so a failing send does not
 * cancel the other sends running at the same time. After dispose() cancels that job, every later
 * launch from this object starts already cancelled, and scopeJob is never recreated.
 */
object AnalyticsManager : CoroutineScope {

    const val NAVIGATION_TITLE = "NAVIGATION_TITLE"

    private val scopeJob: CompletableJob = SupervisorJob()
    private val ioContext: CoroutineContext = Dispatchers.IO + scopeJob

    override val coroutineContext: CoroutineContext
        get() = ioContext

    /**
     * Both proxies are resolved once, when first used (not when the object is first touched, so
     * that dispose() alone asks nothing of the DI graph). If BaseApplication.application is null at
     * that moment, the proxy stays null for the life of the process, and every `?.` call through
     * it is silently skipped.
     */
    internal val yappliDataHubProxy: YappliDataHubProxy? by lazy {
        BaseApplication.application?.let {
            EntryPointAccessors.fromApplication(it, ApplicationEntryPoint::class.java).yappliDataHubProxy()
        }
    }
    internal val firebaseAnalyticsProxy: FirebaseAnalyticsProxy? by lazy {
        BaseApplication.application?.let {
            EntryPointAccessors.fromApplication(it, ApplicationEntryPoint::class.java).firebaseAnalyticsProxy()
        }
    }

    /**
     * 前画面の計測名
     * @return 未取得の場合null
     */
    @JvmStatic
    val sourceScreenName: String?
        get() = yappliDataHubProxy?.prevScreenName

    /**
     * 前画面の計測名ID
     * @return 未取得の場合null
     */
    @JvmStatic
    val sourceScreenNameId: String?
        get() = yappliDataHubProxy?.prevScreenNameId

    /**
     * 法令詳細画面の前画面ログをクリアする。
     */
    @JvmStatic
    fun clearScreenTrackingLogForLegalDetail() {
        yappliDataHubProxy?.clearPrevScreenData()
    }

    /**
     * スコープのジョブをキャンセルする。
     */
    fun dispose() {
        // Cancels the shared scope for good. All launch-based sends (Yappli events, screen
        // tracking, and the event fan-out in launchEvent) stop running after this, while the
        // direct GA, Firebase, Karte, Repro and AppsFlyer calls made on the caller's thread keep
        // working.
        scopeJob.cancel(null)
    }

    /**
     * イベント計測を送信する。
     * @param context
     * @param tracking サービスごとの計測設定
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     * @return [Job]
     */
    fun sendEvent(
        context: Context,
        tracking: AnalyticsEventTracking,
        category: String,
        action: String,
        label: String?
    ): Job = launchEvent(context, tracking, category, action, null, label, null, null)

    /**
     * アクティビティのアプリケーションで、イベント計測を送信する。
     * @param activity
     * @param tracking サービスごとの計測設定
     * @param category カテゴリ
     * @param action アクション
     * @param date 日時
     * @param label ラベル
     * @param value 値
     * @param parameter 追加パラメータ
     */
    fun sendEventWithDefaults(
        activity: Activity,
        tracking: AnalyticsEventTracking,
        category: String,
        action: String,
        date: Date? = null,
        label: String? = null,
        value: Long? = null,
        parameter: ExtendedEventParameter? = null,
    ) {
        // The Job from launchEvent is dropped, so callers of this overload cannot wait for or
        // cancel the send.
        launchEvent(activity.application, tracking, category, action, date, label, value, parameter)
    }

    /**
     * クリック計測を送信する。
     * @param activity
     * @param screen 計測画面の名称
     * @param category カテゴリ
     * @param action アクション
     * @param label 計測するボタンなどの名称
     */
    fun sendScreenEvent(
        activity: Activity,
        screen: AnalyticsScreen,
        category: String?,
        action: String?,
        label: String?
    ) {
        // A null or empty category or action drops the whole event for every service. Nothing is
        // sent, not even the Yappli event.
        if (category == null || category.isEmpty() || action == null || action.isEmpty())
            return

        val application = activity.application
        // Only the Yappli event goes through the coroutine. GA, Firebase, Karte, Repro and
        // AppsFlyer below are called directly on the caller's thread, so they may complete before
        // the Yappli event is built.
        launch {
            sendEventTrackingToYappliDataHub(category, action, label, null)
        }

        // ga
        GoogleAnalyticsProxy.sendEvent(application, screen, category, action, label, null)

        // firebase
        firebaseAnalyticsProxy?.sendEvent(screen, category, action, label, null, null)

        // karte
        YLKarteTracker.track(application, screen.key, mutableMapOf<String, String>().apply {
            // The label key is added only when a label exists, so Karte never receives a null
            // value in this map.
            this["category"] = category
            this["action"] = action
            if (label != null)
                this["label"] = label
        })
        // repro
        YLRepro.track(screen.key, mutableMapOf<String, String>().apply {
            put("category", category)
            put("action", action)
            if (label != null)
                put("label", label)
        })

        // appsFlyer
        YLAppsFlyer.sendEvent(application, category, action, label ?: "", "")
    }

    /**
     * 任意のイベント計測を送信する。
     * @param application [Application]
     * @param tracking イベントの計測設定
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     * @param eventDataItemsLabel Karte の label を個別に設定する場合に指定
     */
    fun sendTrackedEvent(
        application: Application,
        tracking: AnalyticsEventTracking,
        category: String,
        action: String,
        label: String? = null,
        eventDataItemsLabel: String? = null,
    ) {
        // Same split as in sendScreenEvent: the Yappli event is queued on the IO scope and the
        // other services are called synchronously. Unlike sendScreenEvent, there is no empty check
        // on category or action here.
        launch {
            sendEventToYappliDataHub(category, action, label, null)
        }

        // ga
        GoogleAnalyticsProxy.sendEvent(application, tracking.screen, category, action, label, null)

        // firebase
        firebaseAnalyticsProxy?.sendEvent(tracking.screen, category, action, label, null, null)

        // karte
        YLKarteTracker.track(application, tracking.key, mutableMapOf<String, String>().apply {
            this["category"] = category
            this["action"] = action
            // Karte prefers eventDataItemsLabel over label. The `!!` is only reached when
            // eventDataItemsLabel is null, and then the condition guarantees label is non-null.
            // Example: label "C-001" with eventDataItemsLabel "Spring sale" sends "Spring sale" to
            // Karte and "C-001" everywhere else.
            if (eventDataItemsLabel != null || label != null)
                this["label"] = eventDataItemsLabel ?: label!!
        })

        // repro
        YLRepro.track(tracking.key, mutableMapOf<String, String>().apply {
            // Repro always gets the plain label, never eventDataItemsLabel.
            put("category", category)
            put("action", action)
            if (label != null)
                put("label", label)
        })

        // appsFlyer
        YLAppsFlyer.sendEvent(application, category, action, label ?: "", "")
    }

    /**
     * Karteのscreen_view イベントを送信する。
     * @param context [Context]
     * @param screen 計測名
     * @param title タイトル
     * @param params そのほかのパラメータ
     */
    fun sendKarteScreenView(context: Context, screen: AnalyticsScreen, title: String?, params: Map<String, Any?>?) {
        // Entries with null values are dropped before the map is passed on. title is written
        // first, so a "title" key inside params overwrites it.
        YLKarteTracker.view(context, screen.key, mutableMapOf<String, Any?>().also {
            if (title != null)
                it["title"] = title
            params?.forEach { entry ->
                if (entry.value != null)
                    it[entry.key] = entry.value
            }
        })
    }

    /**
     * Karteのscreen_view イベントを送信する。
     *
     * タイトルとパラメータを省略できる簡易版。
     * @param context [Context]
     * @param screen 計測画面
     * @param title タイトル
     * @param params そのほかのパラメータ
     */
    fun sendKarteScreenViewWithDefaults(context: Context, screen: AnalyticsScreen, title: String? = null, params: Map<String, Any?>? = null) =
        sendKarteScreenView(context, screen, title, params)

    /**
     * Re:proのview_content イベントを送信する。
     * @param screenKey 画面キー
     * @param title タイトル
     * @param params そのほかのパラメータ（null 値を除いて空の場合は送信しない）
     */
    fun sendReproViewContent(screenKey: String?, title: String?, params: Map<String, Any?>? = null) {
        // A null screenKey is sent as an empty string.
        YLRepro.trackViewContent(
            screenKey.orEmpty(),
            title,
            null,
            params = mutableMapOf<String, Any?>().also {
                // After null values are removed, an empty map becomes null, so Repro receives no
                // params at all rather than an empty map. Example: mapOf("url" to null) leads to
                // params = null.
                params?.forEach { entry ->
                    if (entry.value != null)
                        it[entry.key] = entry.value
                }
            }.ifEmpty { null }
        )
    }

    internal fun sendScreenTrackingForStandardServices(
        context: Context,
        screen: AnalyticsScreen,
        title: String?,
        id: String?
    ) {
        // An empty or null title falls back to the id, and then to "". Example: title "" with id
        // "abc" sends "abc" as the screen title. Firebase still gets the raw id, or "" when it is
        // null.
        val screenTitle = if (title.isNullOrEmpty()) id.orEmpty() else title
        GoogleAnalyticsProxy.sendGAScreenTracking(screen, screenTitle)
        firebaseAnalyticsProxy?.sendScreenTracking(screen, screenTitle, id.orEmpty())

        // AppsFlyer gets only the derived title, not the screen or the id.
        YLAppsFlyer.sendScreenEvent(context, screenTitle)
    }

    /**
     * yappliデータ分析に画面計測を送信する。
     * @param title タイトル（コンテンツ名）
     * @param id 計測ID
     */
    fun sendYappliScreenTracking(title: String?, id: String?): Job =
        launch {
            // Queued on the shared IO scope. Callers that go on to send GA/Karte/Repro
            // synchronously have no ordering guarantee relative to this Yappli call.
            sendScreenTrackingForYappli(id, title.orEmpty())
        }

    // カテゴリとアクションが空でない場合のみ送信する
    fun sendEventIfValid(
        activity: Activity,
        tracking: AnalyticsEventTracking,
        category: String?,
        action: String,
        label: String?
    ) {
        // Unlike sendScreenEvent, action is non-null here, so only emptiness is checked for it.
        // label may be null and is passed through unchanged.
        if (category == null || category.isEmpty() || action.isEmpty()) return
        sendEventWithDefaults(activity, tracking, category, action, label = label)
    }

    private fun launchEvent(
        context: Context,
        tracking: AnalyticsEventTracking,
        category: String,
        action: String,
        date: Date?,
        label: String?,
        value: Long?,
        parameter: ExtendedEventParameter?
    ): Job =
        launch {
            // Everything for this event, including GA and the other services, runs inside this one
            // coroutine on IO. After dispose() nothing is sent through this path.
            li.yapp.sdk.analytics.sendEvent(date, label, category, action, value, context, tracking, parameter)
        }

    /**
     * ARスナップの動画記録クリックの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForARSnapRecordVideo(activity: Activity, category: String?, label: String?) =
        sendEventIfValid(activity, AnalyticsEventTracking.AR_SNAP_RECORD_VIDEO, category, AnalyticsAction.RECORD_VIDEO.value, label)

    /**
     * ARスナップの共有クリックの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForARSnapShare(activity: Activity, category: String?, label: String?) =
        sendEventIfValid(activity, AnalyticsEventTracking.AR_SNAP_SHARE, category, AnalyticsAction.SHARE.value, label)

    /**
     * 画像（AR）認識の計測を送信する。
     * @param context
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForArRecognition(context: Context, category: String, label: String?) =
        sendEvent(context, AnalyticsEventTracking.AR_RECOGNITION, category, AnalyticsAction.RECOGNITION.value, label)

    /**
     * AR タップの計測を送信する。
     * @param context
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForArTap(context: Context, category: String, label: String?) =
        sendEvent(context, AnalyticsEventTracking.AR_TAP, category, AnalyticsAction.TAP.value, label)

    /**
     * ログインの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForAuthLogin(activity: Activity, category: String, label: String?) =
        sendEventWithDefaults(activity, AnalyticsEventTracking.AUTH_LOGIN, category, AnalyticsAction.LOGIN.value, label = label)

    /**
     * パスワードリセットの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForAuthResetPassword(activity: Activity, category: String, label: String?) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.AUTH_RESET_PASSWORD,
            category,
            AnalyticsAction.RESET_PASSWORD.value,
            label = label
        )

    /**
     * 書籍詳細の購入ボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForBookDetailPurchase(activity: Activity, category: String, action: String, label: String) =
        sendEventWithDefaults(activity, AnalyticsEventTracking.BOOK_DETAIL_BUY, category, action, label = label)

    /**
     * 書籍詳細の「読む」ボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForBookDetailRead(activity: Activity, category: String, action: String, label: String) =
        sendEventWithDefaults(activity, AnalyticsEventTracking.BOOK_DETAIL_READ, category, action, label = label)

    /**
     * 書籍リーダーの「購入する」ボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForBookReaderPurchase(activity: Activity, category: String, action: String, label: String) =
        sendEventWithDefaults(activity, AnalyticsEventTracking.BOOK_READER_BUY, category, action, label = label)

    /**
     * 書籍リーダーの共有ボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     */
    @JvmStatic
    fun sendEventForBookReaderShare(activity: Activity, category: String, action: String) =
        sendEventWithDefaults(activity, AnalyticsEventTracking.BOOK_READER_SHARE, category, action)

    /**
     * コードリーダーの読み込み成功の計測を送信する。
     * @param activity
     * @param label ラベル（コードの内容）
     */
    @JvmStatic
    fun sendEventForCodeReaderRead(activity: Activity, label: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.CODE_READER_READ,
            AnalyticsCategory.CODE_READER.value,
            AnalyticsAction.READ_SUCCESS.value,
            label = label
        )

    /**
     * クーポン詳細でのお気に入り計測を送信する。
     * @param activity
     * @param couponTitle クーポンタイトル
     * @param couponId クーポンID
     */
    @JvmStatic
    fun sendEventForCouponDetailFavorite(activity: Activity, couponId: String, couponTitle: String) {
        sendTrackedEvent(
            activity.application,
            AnalyticsEventTracking.COUPON_DETAIL_FAVORITE,
            "${couponTitle.appendIfNotEmpty("-")}${couponId.substring(couponId.indexOf("-") + 1)}",
            AnalyticsAction.BUTTON_FAVORITE.value,
            label = couponId,
            eventDataItemsLabel = couponTitle.ifEmpty { couponId }
        )
    }

    /**
     * クーポン詳細のクーポン使用計測を送信する。
     * @param activity
     * @param label ラベル（null の場合はクーポンID）
     * @param couponId クーポンID
     * @param couponTitle クーポンタイトル
     */
    @JvmStatic
    fun sendEventForCouponDetailUse(activity: Activity, label: String?, couponId: String, couponTitle: String) {
        sendTrackedEvent(
            activity.application,
            AnalyticsEventTracking.COUPON_DETAIL_SWIPE,
            "${couponTitle.appendIfNotEmpty("-")}${couponId.substring(couponId.indexOf("-") + 1)}",
            AnalyticsAction.BUTTON_USE.value,
            label = label ?: couponId,
            eventDataItemsLabel = couponTitle.ifEmpty { couponId }
        )
    }

    /**
     * クーポン詳細のWebリンクタップの計測を送信する。
     * @param application [Application]
     * @param couponId クーポンID
     * @param couponTitle クーポンタイトル
     */
    @JvmStatic
    fun sendEventForCouponDetailWebLinkTapped(application: Application, couponId: String, couponTitle: String, buttonLabel: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.COUPON_DETAIL_WEB_LINK_TAP,
            "${couponTitle.appendIfNotEmpty("-")}${couponId.substring(couponId.indexOf("-") + 1)}",
            buttonLabel,
            couponId,
        )
    }

    /**
     * クーポンマスタ画面のクーポン一覧お気に入り計測を送信する。
     * @param activity
     * @param couponId
     * @param couponTitle クーポンタイトル
     */
    @JvmStatic
    fun sendEventForCouponMasterFavorite(activity: Activity, couponId: String, couponTitle: String) {
        sendTrackedEvent(
            activity.application,
            AnalyticsEventTracking.COUPON_MASTER_FAVORITE,
            "${couponTitle.appendIfNotEmpty("-")}${couponId.substring(couponId.indexOf("-") + 1)}",
            AnalyticsAction.BUTTON_FAVORITE.value,
            label = couponId,
            eventDataItemsLabel = couponTitle.ifEmpty { couponId }
        )
    }

    /**
     * FORM2 events share one tracking entry and are told apart only by the action value. The
     * category and label come from the caller unchanged.
     */
    @JvmStatic
    fun sendEventForForm2EditInput(application: Application, category: String, label: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.FORM2,
            category,
            AnalyticsAction.EDIT_INPUT.value,
            label
        )
    }

    @JvmStatic
    fun sendEventForForm2NewInput(application: Application, category: String, label: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.FORM2,
            category,
            AnalyticsAction.NEW_INPUT.value,
            label
        )
    }

    @JvmStatic
    fun sendEventForForm2NextButtonTapped(application: Application, category: String, label: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.FORM2,
            category,
            AnalyticsAction.NEXT_BUTTON_TAPPED.value,
            label
        )
    }

    @JvmStatic
    fun sendEventForForm2PrevButtonTapped(application: Application, category: String, label: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.FORM2,
            category,
            AnalyticsAction.PREV_BUTTON_TAPPED.value,
            label
        )
    }

    @JvmStatic
    fun sendEventForForm2RegisterButtonTapped(application: Application, category: String, label: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.FORM2,
            category,
            AnalyticsAction.REGISTER_BUTTON_TAPPED.value,
            label
        )
    }

    @JvmStatic
    fun sendEventForForm2SkipRegisterButtonTapped(application: Application, category: String, label: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.FORM2,
            category,
            AnalyticsAction.SKIP_REGISTER_BUTTON_TAPPED.value,
            label
        )
    }

    /**
     * 位置情報チェックインの計測を送信する。
     * @param activity
     * @param event 計測設定
     */
    @JvmStatic
    fun sendEventForGPSCheckin(activity: Activity, event: CheckinShopData.AnalyticsEvent) =
        sendEventWithDefaults(activity, AnalyticsEventTracking.CHECK_IN, event.category, event.action, label = null, value = event.value)

    /**
     * 音楽プレイヤーの計測を送信する。
     * @param activity
     * @param albumTitle アルバム名（カテゴリ）
     * @param trackTitle トラック名（ラベル）
     * @param event 計測設定
     */
    @JvmStatic
    fun sendEventForMusicPlayer(activity: Activity, albumTitle: String?, trackTitle: String?, event: MusicPlayerEvent) =
        sendEventIfValid(activity, AnalyticsEventTracking.MUSIC_PLAYER, albumTitle, event.str, trackTitle)

    /**
     * 通知詳細の計測を送信する。
     * @param activity
     * @param label ラベル（通知のタイトル）
     * @param date 日時
     */
    @JvmStatic
    fun sendEventForNotificationDetail(activity: Activity, label: String?, date: Date) = sendEventWithDefaults(
        activity,
        AnalyticsEventTracking.NOTIFICATION,
        AnalyticsCategory.HISTORY.value,
        AnalyticsAction.HISTORY_DETAIL.value,
        date,
        label
    )

    /**
     * 通知の開封の計測を送信する。
     * @param activity
     * @param label ラベル（通知のタイトル）
     * @param date 日時
     */
    @JvmStatic
    fun sendEventForNotificationOpen(activity: Activity, label: String?, date: Date) = sendEventWithDefaults(
        activity,
        AnalyticsEventTracking.HISTORY,
        AnalyticsCategory.HISTORY.value,
        AnalyticsAction.HISTORY_OPEN.value,
        date,
        label
    )

    /**
     * フォトギャラリー詳細画面のツールバーボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     */
    @JvmStatic
    fun sendEventForPhotoDetailToolbar(activity: Activity, category: String, action: String) =
        sendEventWithDefaults(activity, AnalyticsEventTracking.PHOTO_DETAIL, category, action)

    /**
     * フォトフレームのライブラリ保存の計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForPhotoFrameLibrary(activity: Activity, category: String?, label: String?) =
        sendEventIfValid(activity, AnalyticsEventTracking.PHOTO_FRAME_LIBRARY, category, AnalyticsAction.LIBRARY.value, label)

    /**
     * フォトフレームの共有クリックの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForPhotoFrameShare(activity: Activity, category: String?, label: String?) =
        sendEventIfValid(activity, AnalyticsEventTracking.PHOTO_FRAME_SHARE, category, AnalyticsAction.SHARE.value, label)

    /**
     * フォトフレームの撮影の計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForPhotoFrameTakePicture(activity: Activity, category: String?, label: String?) =
        sendEventIfValid(activity, AnalyticsEventTracking.PHOTO_FRAME_TAKE_PICTURE, category, AnalyticsAction.TAKE_PICTURE.value, label)

    /**
     * 商品詳細のアクション系ボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ（商品名）
     * @param action アクション
     */
    @JvmStatic
    fun sendEventForProductDetailAction(activity: Activity, category: String, action: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.PRODUCT_DETAIL_ACTION_TAP,
            category,
            action
        )

    /**
     * 商品詳細のその他ボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForProductDetailButton(activity: Activity, category: String?, action: String, label: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.PRODUCT_DETAIL_OTHER_TAP,
            category ?: "",
            action,
            label = label
        )

    /**
     * 商品詳細の電話ボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForProductDetailCall(activity: Activity, category: String?, action: String, label: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.PRODUCT_DETAIL_CALL,
            category ?: "",
            action,
            label = label
        )

    /**
     * 商品詳細のお問い合わせボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForProductDetailInquire(activity: Activity, category: String?, action: String, label: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.PRODUCT_DETAIL_INFO_TAP,
            category ?: "",
            action,
            label = label
        )

    /**
     * 店舗詳細画面のボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ(店舗名)
     * @param action アクション
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForShopButton(activity: Activity, category: String?, action: String?, label: String?) =
        sendScreenEvent(activity, AnalyticsScreen.SHOP_DETAIL, category, action, label)

    /**
     * 店舗のお気に入り計測を送信する。
     * @param activity
     * @param category カテゴリ(店舗名)
     * @param isFavorite true: お気に入りON false: お気に入りOFF
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForShopFavorite(activity: Activity, category: String?, label: String?, isFavorite: Boolean) {
        // The ON/OFF suffix is appended directly with no separator. Example: a FAVORITE value of
        // "Fav" gives "FavON" or "FavOFF".
        val action = AnalyticsAction.FAVORITE.value + if (isFavorite) "ON" else "OFF"
        sendEventIfValid(activity, AnalyticsEventTracking.SHOP_FAVORITE, category, action, label)
    }

    /**
     * 店舗マップ画面の表示の計測を送信する。
     * @param activity
     * @param category カテゴリ(店舗名)
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForShopMapDisplay(activity: Activity, category: String?, label: String?) =
        sendScreenEvent(activity, AnalyticsScreen.SHOP_MAP, category, AnalyticsAction.DISPLAY.value, label)

    /**
     * 店舗マップ画面のピンクリックの計測を送信する。
     * @param activity
     * @param category カテゴリ(店舗名)
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForShopMapPin(activity: Activity, category: String?, label: String?) =
        sendScreenEvent(activity, AnalyticsScreen.SHOP_MAP, category, AnalyticsAction.PIN.value, label)

    /**
     * 店舗詳細画面の地図ボタンの計測を送信する。
     * @param activity
     * @param category カテゴリ(店舗名)
     * @param label ラベル
     */
    @JvmStatic
    fun sendEventForShopRouteButton(activity: Activity, category: String?, label: String?) =
        sendScreenEvent(activity, AnalyticsScreen.SHOP_DETAIL, "${category}（詳細）", AnalyticsAction.ROUTE.value, label)

    /**
     * ジオフェンスのプッシュ通知 `NOTIFY` の計測を送信する。
     * @param context
     * @param label ラベル（通知のタイトル）
     */
    @JvmStatic
    fun sendEventGeoPushNotify(context: Context, label: String) =
        sendEvent(context, AnalyticsEventTracking.GEOFENCE_SEND, AnalyticsCategory.GEOFENCE.value, AnalyticsAction.NOTIFY.value, label)

    /**
     * ジオフェンスのプッシュ通知の開封の計測を送信する。
     * @param activity
     * @param message 通知のメッセージ
     * @param date 日時
     * @param id 通知ID
     */
    @JvmStatic
    fun sendEventGeoPushOpen(activity: Activity, message: String?, date: Date, id: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.GEOFENCE_OPEN,
            AnalyticsCategory.GEOFENCE.value,
            AnalyticsAction.NOTIFY_OPEN.value,
            date,
            "${message ?: ""}#@sep@#$id",
            parameter = ExtendedEventParameter(id)
        )

    /**
     * プッシュ通知の閉じる計測を送信する。
     * @param activity
     * @param message 通知のメッセージ
     * @param date 日時
     * @param id 通知ID
     */
    @JvmStatic
    fun sendEventPushClose(activity: Activity, message: String, date: Date, id: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.PUSH_DIALOG_CLOSE,
            AnalyticsCategory.PUSH.value,
            AnalyticsAction.NOTIFY_CLOSE.value,
            date,
            listOf(message, id).filter { it.isNotEmpty() }.joinToString("#@sep@#"),
            parameter = ExtendedEventParameter(id)
        )

    /**
     * プッシュの詳細(進むボタン)計測を送信する。
     * @param activity
     * @param message 詳細ボタン文言
     * @param date 日時
     * @param id 通知ID
     */
    @JvmStatic
    fun sendEventPushDetail(activity: Activity, message: String, date: Date, id: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.PUSH_TAP_DETAIL,
            AnalyticsCategory.PUSH.value,
            AnalyticsAction.NOTIFY_DETAIL.value,
            date,
            listOf(message, id).filter { it.isNotEmpty() }.joinToString("#@sep@#"),
            parameter = ExtendedEventParameter(id)
        )

    /**
     * 通知センターのプッシュ通知 `NOTIFY` の計測を送信する。
     * @param application [Application]
     * @param label ラベル（通知のタイトル）
     */
    @JvmStatic
    fun sendEventPushNotify(application: Application, label: String) =
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.PUSH_NOTIF_CENTER,
            AnalyticsCategory.PUSH.value,
            AnalyticsAction.NOTIFY.value,
            label
        )

    /**
     * プッシュ通知の開封の計測を送信する。
     * @param activity
     * @param message 通知のメッセージ
     * @param date 日時
     * @param id 通知ID
     */
    @JvmStatic
    fun sendEventPushOpen(activity: Activity, message: String, date: Date, id: String) =
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.PUSH_DIALOG,
            AnalyticsCategory.PUSH.value,
            AnalyticsAction.NOTIFY_OPEN.value,
            date,
            "$message#@sep@#$id",
            parameter = ExtendedEventParameter(id)
        )

    /**
     * スタンプカードのコンプリートの計測を送信する。
     * @param activity
     * @param event 計測イベント（画面名）
     */
    @JvmStatic
    fun sendEventStampCardComplete(activity: Activity, event: YLAnalyticsEvent) {
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.STAMP_CARD_COMPLETE,
            AnalyticsCategory.STAMP.value,
            AnalyticsAction.COMPLETE.value,
            label = "${event.screenName ?: ""}完了"
        )
    }

    /**
     * スタンプカード(特典番号)の特典詳細の計測を送信する。
     * @param context
     * @param event 計測イベント（特典番号）
     */
    @JvmStatic
    fun sendEventStampCardPrizeDetail(context: Context, event: YLAnalyticsEvent) {
        sendEvent(
            context,
            AnalyticsEventTracking.STAMP_CARD_RECEIPT,
            AnalyticsCategory.STAMP.value,
            AnalyticsAction.PRIZE_DETAIL.value,
            "${event.label ?: "?"}個目の特典詳細"
        )
    }

    /**
     * スタンプカードの特典表示の計測を送信する。
     * @param activity
     * @param event 計測イベント（特典番号）
     */
    @JvmStatic
    fun sendEventStampCardPrizeDisplay(activity: Activity, event: YLAnalyticsEvent) {
        sendEventWithDefaults(
            activity,
            AnalyticsEventTracking.STAMP_CARD_INCENTIVE,
            AnalyticsCategory.STAMP.value,
            AnalyticsAction.PRIZE_DISPLAY.value,
            label = "${event.label ?: "?"}個目の特典表示"
        )
    }

    /**
     * ARコンテンツの画面計測を送信する。
     * @param context
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForAR(context: Context, title: String, id: String?) {
        // All screen tracking helpers use this order: Yappli (queued), then GA/Firebase/AppsFlyer,
        // then Karte, then Repro. Only the Yappli part is asynchronous.
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.AR
        sendScreenTrackingForStandardServices(context, screen, title, id)
        sendKarteScreenViewWithDefaults(context, screen, title)
        // Repro is keyed by the screen key here, not by the id, unlike the generic
        // sendScreenTracking.
        sendReproViewContent(screen.key, title)
    }

    /**
     * AR スナップ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForARSnap(activity: Activity, title: String, id: String?) {
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.AR_SNAP
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * ビオコンテンツの画面計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForBio(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.BIO, title, id)

    /**
     * 書籍詳細画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForBookDetail(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.BOOK_DETAIL, title, id)

    /**
     * 書籍マスタ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForBookMaster(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.BOOK_MASTER, title, id)

    /**
     * 書籍リーダー画面の計測を送信する。
     * @param context
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForBookReader(context: Context, title: String, id: String) =
        sendScreenTracking(context, AnalyticsScreen.BOOK_READER, title, id)

    /**
     * コードリーダー画面の計測を送信する。
     * @param activity
     */
    @JvmStatic
    fun sendScreenTrackingForCodeReader(activity: Activity) {
        // The title and id are fixed for this screen, so every visit reports the same values.
        val title = "コードリーダー"
        val id = "urn:yappli:00000-00000000-400-CODEREADER"
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.CODE_READER_START
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * コードリーダー画面（履歴）の計測を送信する。
     * @param activity
     */
    @JvmStatic
    fun sendScreenTrackingForCodeReaderHistory(activity: Activity) {
        val title = "コードリーダー（履歴）"
        val id = "urn:yappli:00000-00000000-400-CODEREADERHISTORY"
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.CODE_READER_HISTORY
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * クーポン詳細画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForCouponDetail(activity: Activity, title: String?, id: String?): Job =
        launch {
            // The whole screen tracking runs inside the coroutine, so GA, Karte and Repro also run
            // on IO and are skipped after dispose().
            li.yapp.sdk.analytics.sendScreenTrackingForCouponDetail(title.orEmpty(), id.orEmpty(), activity)
        }

    /**
     * クーポンマスタ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForCouponMaster(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.COUPON_MASTER, title, id)

    /**
     * カスタムコンテンツの画面計測を送信する。
     * タイトルとIDが null の場合は url 値のみで計測をする。
     * Yappli 計測の要否はカスタムコンテンツの種類ごとで異なる。
     * [AnalyticsWebSource.needYappliAnalytics] を参照のこと。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     * @param url URL
     * @param source データソース
     */
    @JvmStatic
    fun sendScreenTrackingForCustom(activity: Activity, title: String?, id: String?, url: String?, source: AnalyticsWebSource) {
        // With neither title nor id, the URL alone forms both the title and the id. A null url
        // appears as the text "null" in both.
        if (title == null && id == null) {
            val screenTitle = "ウェブビュー ＞ $url"
            val screenId = "urn:yappli:00000-00000000-006-$url"
            // Whether Yappli gets the screen event depends on the source. GA, Firebase, AppsFlyer
            // and Repro are always sent.
            if (source.needYappliAnalytics)
                sendYappliScreenTracking(screenTitle, screenId)
            val screen = AnalyticsScreen.CUSTOM
            sendScreenTrackingForStandardServices(activity, screen, screenTitle, screenId)
            if (source.needKarte)
                sendKarteScreenViewWithDefaults(activity, screen, params = mapOf("url" to url))
            // In this branch the URL itself is the Repro screen key.
            sendReproViewContent(url, null, params = mapOf("url" to url))
        } else {
            val titleStr = title.orEmpty()
            val idStr = id.orEmpty()
            val urlStr = url.orEmpty()
            // An empty title falls back to the id. Example: title "" with id "x1" and url "/p"
            // gives "x1 ＞ /p".
            val screenTitle = "${titleStr.ifEmpty { idStr }} ＞ $urlStr"
            if (source.needYappliAnalytics)
                sendYappliScreenTracking(screenTitle, idStr)
            val screen = AnalyticsScreen.CUSTOM
            sendScreenTrackingForStandardServices(activity, screen, screenTitle, idStr)
            if (source.needKarte)
                // Karte receives the empty-string forms, so contentName and url are always present
                // in the map even when the inputs were null.
                sendKarteScreenView(activity, screen, titleStr, mapOf("contentName" to titleStr, "url" to urlStr))
            sendReproViewContent("$idStr ＞ $urlStr", "$titleStr ＞ $urlStr", null)
        }
        // For sources that skip Yappli tracking, the stored previous-screen data is cleared, so
        // events sent later do not carry the screen that was open before this one.
        if (!source.needYappliAnalytics)
            yappliDataHubProxy?.clearPrevScreenData()
    }

    /**
     * ホーム画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForHome(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.HOME, title, id)

    /**
     * イントロ画面の計測を送信する。
     * @param activity
     * @param url URL
     */
    @JvmStatic
    fun sendScreenTrackingForIntroduction(activity: Activity, url: String) {
        val contentPath = url.replace("https://${YLAPIUtil.endpoint(activity).host}/api/content", "")
        val title = "イントロ ＞ $contentPath"
        val id = "urn:yappli:00000-00000000-006-${contentPath}"
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.INTRO
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, params = mapOf("url" to url))
        sendReproViewContent(screen.key, title)
    }

    /**
     * 法令マスタ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForLegalMaster(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.LEGAL_MASTER, title, id)

    /**
     * フッターのその他ボタン画面の計測を送信する。
     * @param activity
     * @param title タイトル
     */
    @JvmStatic
    fun sendScreenTrackingForMore(activity: Activity, title: String?) {
        // The id is fixed. A null or empty title is replaced by this id in the standard services'
        // screen title.
        val id = "urn:yappli:00000-00000000-300"
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.MORE
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * 音楽リスト画面の計測を送信する。
     * @param activity
     * @param albumTitle アルバムのタイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForMusicList(activity: Activity, albumTitle: String?, id: String?) {
        // A null album title is written as the text "null" through string templating.
        val screenTitle = "${albumTitle}（一覧）"
        sendYappliScreenTracking(screenTitle, id)
        val screen = AnalyticsScreen.MUSIC
        sendScreenTrackingForStandardServices(activity, screen, screenTitle, id)
        sendKarteScreenViewWithDefaults(activity, screen, screenTitle)
        // Repro uses a fixed key here instead of screen.key.
        sendReproViewContent("MUSIC", screenTitle)
    }

    /**
     * 音楽プレイヤー画面の計測を送信する。
     * @param activity
     * @param albumTitle アルバム名
     * @param trackTitle トラック名
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForMusicPlayer(activity: Activity, albumTitle: String?, trackTitle: String?, id: String?) {
        // Either part may be null and then shows up as "null". Example: album "A" with a null
        // track gives "A-null".
        val screenTitle = "$albumTitle-$trackTitle"
        sendYappliScreenTracking(screenTitle, id)
        val screen = AnalyticsScreen.MUSIC_PLAYER
        sendScreenTrackingForStandardServices(activity, screen, screenTitle, id)
        sendKarteScreenViewWithDefaults(activity, screen, screenTitle)
        sendReproViewContent("MUSIC_PLAYER", screenTitle)
    }

    /**
     * 通知画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForNotification(activity: Activity, title: String?, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.NOTIFICATION, title, id)

    /**
     * PR詳細画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForPRDetail(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.PR_DETAIL, title, id)

    /**
     * フォトギャラリー一覧画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForPhotoAlbum(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.PHOTO_ALBUM, title, id)

    /**
     * フォトギャラリー詳細画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForPhotoDetail(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.PHOTO_DETAIL, title, id)

    /**
     * フォトフレーム画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForPhotoFrame(activity: Activity, title: String, id: String?) {
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.PHOTO_FRAME
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * フォトギャラリーマスタ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForPhotoMaster(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.PHOTO_MASTER, title, id)

    /**
     * ポイントカード画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForPointsCard(activity: Activity, title: String, id: String) {
        // No Yappli screen event is sent for the points card. Only the previous-screen data is
        // cleared.
        yappliDataHubProxy?.clearPrevScreenData()

        val screen = AnalyticsScreen.MY_PAGE
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        // The id is used as the Repro screen key.
        sendReproViewContent(id, title)
    }

    /**
     * ポイントカード画面（URLベースの場合）の計測を送信する。
     * @param activity
     * @param url URL
     */
    @JvmStatic
    fun sendScreenTrackingForPointsCardUrl(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        // A URL with no path gives a null urlStr, which shows up as "null" in the title.
        var urlStr = uri.path?.replace("/api/content", "")
        val query = uri.query
        val fragment = uri.fragment
        if (query != null) {
            urlStr = "$urlStr?$query"
        }

        val screenTitle = "ポイントカード ＞ ${if (fragment != null) "$urlStr#$fragment" else urlStr}"
        yappliDataHubProxy?.clearPrevScreenData()

        val screen = AnalyticsScreen.MY_PAGE
        // An empty id is passed. The title is never empty, so it is always used as the screen
        // title.
        sendScreenTrackingForStandardServices(activity, screen, screenTitle, "")
        // Karte gets the full original URL rather than the trimmed path.
        sendKarteScreenViewWithDefaults(activity, screen, params = mapOf("url" to url))
        sendReproViewContent(screen.key, screenTitle)
    }

    /**
     * ポップアップビオ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForPopupBio(activity: Activity, title: String?, id: String): Disposable {
        // The tracking block runs on an RxJava io thread. The caller gets the subscription as a
        // Disposable.
        return Completable.create {
            sendScreenTracking(
                activity,
                AnalyticsScreen.POPUP_BIO,
                title,
                id
            )
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * PRマスタ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForPrMaster(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.PR_MASTER, title, id)

    /**
     * PRマスタ画面のスクロールメニュー連携時の計測を送信する。
     * @param activity
     * @param contentName コンテンツ名
     * @param id コンテンツID
     * @param title タイトル
     */
    @JvmStatic
    fun sendScreenTrackingForPrMasterWithContentName(activity: Activity, contentName: String, id: String, title: String) {
        // An empty contentName falls back to the id in the screen title. Example: contentName ""
        // with id "c1" and title "News" gives "c1（Newsタブ）".
        val screenTitle = "${contentName.ifEmpty { id }}（${title}タブ）"
        sendYappliScreenTracking(screenTitle, id)
        val screen = AnalyticsScreen.PR_MASTER
        sendScreenTrackingForStandardServices(activity, screen, screenTitle, id)
        sendKarteScreenViewWithDefaults(activity, screen, screenTitle)
        // Two Karte views and two Repro views are sent per call. The first Repro view has no key,
        // which sendReproViewContent turns into "".
        sendReproViewContent(null, screenTitle)
        // This Karte view uses the raw tab title with contentName as a parameter, not the combined
        // screen title.
        sendKarteScreenView(activity, screen, title, mapOf("contentName" to contentName))
        sendReproViewContent(
            "${id}（${title}タブ）",
            "${contentName}（${title}タブ）"
        )
    }

    /**
     * 商品詳細画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForProductDetail(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.PRODUCT_DETAIL, title, id)

    /**
     * 商品詳細スワイプ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForProductDetailSwipe(activity: Activity, title: String, id: String) {
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.PRODUCT_DETAIL_SWIPE
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        // The "swipe_" prefix keeps these Repro views apart from the plain product detail ones
        // that share the same id.
        sendReproViewContent(id, "swipe_$title")
    }

    /**
     * 商品マスタ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForProductMaster(activity: Activity, title: String, id: String) =
        sendScreenTracking(activity, AnalyticsScreen.PRODUCT_MASTER, title, id)

    /**
     * スクロールメニュー連携時の画面計測を送信する。
     * @param activity
     * @param contentName コンテンツ名
     * @param contentID CMSのID
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForScrollMenu(
        activity: Activity,
        contentName: String,
        contentID: String,
        title: String,
        id: String
    ) {
        // Each empty part falls back to its id. Example: contentName "" with contentID "c1", title
        // "Top" and id "t1" gives the title "c1 ＞ Top" and the id "c1:t1".
        val screenTitle = "${contentName.ifEmpty { contentID }} ＞ ${title.ifEmpty { id }}"
        val screenId = "$contentID:$id"
        sendYappliScreenTracking(screenTitle, screenId)
        val screen = AnalyticsScreen.SCROLL_MENU
        sendScreenTrackingForStandardServices(activity, screen, screenTitle, screenId)
        sendKarteScreenView(activity, screen, title, mapOf("contentName" to contentName))
        // Two Repro views are sent: one keyed "" with the combined title, and one keyed by the tab
        // id with contentID and contentName as params.
        sendReproViewContent(null, screenTitle)
        sendReproViewContent(id, contentName, params = mapOf("contentID" to contentID, "contentName" to contentName))
    }

    /**
     * 店舗詳細画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForShopDetail(activity: Activity, title: String, id: String?) {
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.SHOP_DETAIL
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * 店舗マップ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForShopMap(activity: Activity, title: String, id: String?) {
        // The suffix keeps map views apart from the detail screen in the screen title.
        val screenTitle = "${title}（マップ）"
        sendYappliScreenTracking(screenTitle, id)
        val screen = AnalyticsScreen.SHOP_MAP
        sendScreenTrackingForStandardServices(activity, screen, screenTitle, id)
        sendKarteScreenViewWithDefaults(activity, screen, screenTitle)
        sendReproViewContent(screen.key, screenTitle)
    }

    /**
     * 店舗検索画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForShopSearch(activity: Activity, title: String, id: String?) {
        val screenTitle = "${title}（検索）"
        sendYappliScreenTracking(screenTitle, id)
        val screen = AnalyticsScreen.SHOP_MASTER
        sendScreenTrackingForStandardServices(activity, screen, screenTitle, id)
        sendKarteScreenViewWithDefaults(activity, screen, screenTitle)
        sendReproViewContent(screen.key, screenTitle)
    }

    /**
     * スタンプ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForStampCard(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.STAMP_CARD_DETAIL, title, id)

    /**
     * 動画再生画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForVideoPlay(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.VIDEO_PLAY, title, id)

    /**
     * 動画マスタ画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    @JvmStatic
    fun sendScreenTrackingForVideoWindow(activity: Activity, title: String?, id: String?) =
        sendScreenTracking(activity, AnalyticsScreen.VIDEO_WINDOW, title, id)

    // 画面計測の通常版
    private fun sendScreenTracking(context: Context, screen: AnalyticsScreen, title: String?, id: String?) {
        // This is the generic order for screen tracking. Repro is keyed by the id here, and the
        // title fallback to id happens only inside sendScreenTrackingForStandardServices.
        sendYappliScreenTracking(title, id)
        sendScreenTrackingForStandardServices(context, screen, title, id)
        sendKarteScreenViewWithDefaults(context, screen, title)
        sendReproViewContent(id, title)
    }

    /**
     * ATOMのイベントを送信する。
     * @param context コンテキスト
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    fun sendEventForAtom(context: Context, category: String, action: String, label: String) {
        sendEvent(context, AnalyticsEventTracking.ATOM, category, action, label)
    }

    /**
     * ECのカート投入時のイベントを送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    fun sendEventForEcAddCart(
        activity: Activity,
        category: String,
        action: String,
        label: String
    ): Disposable = analyticsEventForEc(activity, AnalyticsECEvent.EC_ADD_CART.key, category, action, label)

    /**
     * ECのカラー選択変更時のイベントを送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    fun sendEventForEcColorChange(
        activity: Activity,
        category: String,
        action: String,
        label: String
    ): Disposable = analyticsEventForEc(activity, AnalyticsECEvent.EC_COLOR_CHANGE.key, category, action, label)

    /**
     * ECの画像拡大時のイベントを送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    fun sendEventForEcImageExpand(
        activity: Activity,
        category: String,
        action: String,
        label: String
    ): Disposable = analyticsEventForEc(activity, AnalyticsECEvent.EC_IMAGE_EXPAND.key, category, action, label)

    /**
     * ECのカート移動時のイベントを送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    fun sendEventForEcMoveCart(
        activity: Activity,
        category: String,
        action: String,
        label: String
    ): Disposable = analyticsEventForEc(activity, AnalyticsECEvent.EC_MOVE_CART.key, category, action, label)

    /**
     * ECのサイズ選択変更時のイベントを送信する。
     * @param activity
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     */
    fun sendEventForEcSizeChange(
        activity: Activity,
        category: String,
        action: String,
        label: String
    ): Disposable = analyticsEventForEc(activity, AnalyticsECEvent.EC_SIZE_CHANGE.key, category, action, label)

    /**
     * お気に入り詳細画面のアイテムタップの計測を送信する。
     * @param application [Application]
     * @param screenType お気に入り画面の種類
     * @param itemId アイテムID
     */
    fun sendEventForFavoriteDetailItemTapped(
        application: Application,
        screenType: AnalyticsFavoriteScreenType,
        itemId: String
    ) {
        // The `when` has no else branch, so a new screen type will not compile here until it is
        // mapped to a tracking entry.
        val tracking = when (screenType) {
            AnalyticsFavoriteScreenType.Mixed -> AnalyticsEventTracking.FAVORITE_DETAIL
            AnalyticsFavoriteScreenType.Shop -> AnalyticsEventTracking.FAVORITE_DETAIL_FOR_SHOP
            AnalyticsFavoriteScreenType.Coupon -> AnalyticsEventTracking.FAVORITE_DETAIL_FOR_COUPON
        }
        // The screen's cms value is used as the category, so every item tap on one screen type
        // shares a category and is told apart by itemId.
        sendTrackedEvent(
            application,
            tracking,
            tracking.screen.cms,
            AnalyticsAction.FAVORITE_DETAIL_ITEM_TAPPED.value,
            itemId
        )
    }

    /**
     * お気に入り詳細画面のお気に入り状態変更の計測を送信する。
     * @param application [Application]
     * @param screenType お気に入り画面の種類
     * @param itemId アイテムID
     * @param isFavorite true: お気に入りON false: お気に入りOFF
     */
    fun sendEventForFavoriteDetailStateChanged(
        application: Application,
        screenType: AnalyticsFavoriteScreenType,
        itemId: String,
        isFavorite: Boolean
    ) {
        val tracking = when (screenType) {
            AnalyticsFavoriteScreenType.Mixed -> AnalyticsEventTracking.FAVORITE_DETAIL
            AnalyticsFavoriteScreenType.Shop -> AnalyticsEventTracking.FAVORITE_DETAIL_FOR_SHOP
            AnalyticsFavoriteScreenType.Coupon -> AnalyticsEventTracking.FAVORITE_DETAIL_FOR_COUPON
        }
        val action = if (isFavorite) AnalyticsAction.FAVORITE_DETAIL_STATE_CHANGED_ON
        else AnalyticsAction.FAVORITE_DETAIL_STATE_CHANGED_OFF
        sendTrackedEvent(application, tracking, tracking.screen.cms, action.value, itemId)
    }

    /**
     * お気に入り一覧画面のアイテムタップの計測を送信する。
     * @param application [Application]
     * @param screenType お気に入り画面の種類
     * @param itemId アイテムID
     */
    fun sendEventForFavoriteListItemTapped(
        application: Application,
        screenType: AnalyticsFavoriteScreenType,
        itemId: String
    ) {
        val tracking = when (screenType) {
            AnalyticsFavoriteScreenType.Mixed -> AnalyticsEventTracking.FAVORITE_LIST
            AnalyticsFavoriteScreenType.Shop -> AnalyticsEventTracking.FAVORITE_LIST_FOR_SHOP
            AnalyticsFavoriteScreenType.Coupon -> AnalyticsEventTracking.FAVORITE_LIST_FOR_COUPON
        }
        // Unlike the detail screen, the list screen also chooses a different action per screen
        // type.
        val action = when (screenType) {
            AnalyticsFavoriteScreenType.Mixed -> AnalyticsAction.FAVORITE_LIST_ITEM_TAPPED
            AnalyticsFavoriteScreenType.Shop -> AnalyticsAction.FAVORITE_LIST_FOR_SHOP_ITEM_TAPPED
            AnalyticsFavoriteScreenType.Coupon -> AnalyticsAction.FAVORITE_LIST_FOR_COUPON_ITEM_TAPPED
        }
        sendTrackedEvent(application, tracking, tracking.screen.cms, action.value, itemId)
    }

    fun sendEventForForm2Close(application: Application, category: String, label: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.FORM2,
            category,
            AnalyticsAction.CLOSE.value,
            label
        )
    }

    /**
     * ポイントカード2のリンクタップの計測を送信する。
     * @param application [Application]
     * @param category カテゴリ
     * @param label ラベル
     */
    fun sendEventForPointCard2LinkTap(application: Application, category: String, label: String) {
        sendTrackedEvent(
            application,
            AnalyticsEventTracking.POINT_CARD2_LINK,
            category,
            AnalyticsAction.POINT_CARD2_LINK.value,
            label
        )
    }

    /**
     * ウィジェットタップの計測を送信する。
     * @param context
     * @param deepLinkUrl ディープリンクのURL
     */
    fun sendEventForWidgetTapped(context: Context, deepLinkUrl: Uri) {
        sendEvent(
            context,
            AnalyticsEventTracking.WIDGET,
            AnalyticsCategory.WIDGET.value,
            AnalyticsAction.TAP.value,
            deepLinkUrl.toString()
        )
    }

    /**
     * ATOM画面の計測を送信する。
     * @param context
     * @param title タイトル
     * @param id 計測ID
     */
    fun sendScreenTrackingForAtom(context: Context, title: String, id: String) {
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.ATOM
        sendScreenTrackingForStandardServices(context, screen, title, id)
        sendKarteScreenViewWithDefaults(context, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * 認証画面の計測を送信する。
     * @param activity
     * @param title タイトル
     * @param id 計測ID
     */
    fun sendScreenTrackingForAuth(activity: Activity, title: String, id: String) {
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.AUTH
        sendScreenTrackingForStandardServices(activity, screen, title, id)
        sendKarteScreenViewWithDefaults(activity, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * ECカテゴリタブ画面の計測を送信する。
     * @param activity
     * @param title カテゴリ名
     * @param id 画面ID
     * @param screenNameId 計測ID
     */
    fun sendScreenTrackingForEcMaster(
        activity: Activity,
        title: String,
        id: String,
        screenNameId: String
    ): Disposable = analyticsEcTabScreenTracking(activity, title, id, screenNameId, AnalyticsScreen.CATEGORY_MASTER)

    /**
     * EC商品詳細タブ画面の計測を送信する。
     * @param activity
     * @param title 商品名
     * @param id 画面ID
     * @param screenNameId 計測ID
     */
    fun sendScreenTrackingForEcDetail(
        activity: Activity,
        title: String,
        id: String,
        screenNameId: String
    ): Disposable = analyticsEcTabScreenTracking(activity, title, id, screenNameId, AnalyticsScreen.CATEGORY_DETAIL)

    /**
     * お気に入り詳細画面の計測を送信する。
     * @param context
     * @param screenType お気に入り画面の種類
     * @param id 計測ID
     */
    fun sendScreenTrackingForFavoriteDetail(context: Context, screenType: AnalyticsFavoriteScreenType, id: String) {
        val screen = when (screenType) {
            AnalyticsFavoriteScreenType.Mixed -> AnalyticsScreen.FAVORITE_DETAIL
            AnalyticsFavoriteScreenType.Shop -> AnalyticsScreen.FAVORITE_DETAIL_FOR_SHOP
            AnalyticsFavoriteScreenType.Coupon -> AnalyticsScreen.FAVORITE_DETAIL_FOR_COUPON
        }
        // The screen's cms value doubles as the title for all services.
        sendScreenTracking(context, screen, screen.cms, id)
    }

    /**
     * お気に入り一覧画面の計測を送信する。
     * @param context
     * @param screenType お気に入り画面の種類
     * @param id 計測ID
     */
    fun sendScreenTrackingForFavoriteList(context: Context, screenType: AnalyticsFavoriteScreenType, id: String) {
        val screen = when (screenType) {
            AnalyticsFavoriteScreenType.Mixed -> AnalyticsScreen.FAVORITE_LIST
            AnalyticsFavoriteScreenType.Shop -> AnalyticsScreen.FAVORITE_LIST_FOR_SHOP
            AnalyticsFavoriteScreenType.Coupon -> AnalyticsScreen.FAVORITE_LIST_FOR_COUPON
        }
        sendScreenTracking(context, screen, screen.cms, id)
    }

    /**
     * フォーム2画面の計測を送信する。
     * @param context
     * @param title タイトル
     * @param id 計測ID
     */
    fun sendScreenTrackingForForm2(context: Context, title: String, id: String) {
        // The screen comes from the FORM2 event tracking entry, so form screens and form events
        // report the same screen. The tracking runs on an RxJava io thread, and the Disposable is
        // not returned.
        Completable.create {
            sendScreenTracking(context, AnalyticsEventTracking.FORM2.screen, title, id)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * ポイントカード2画面の計測を送信する。
     * @param application [Application]
     * @param title タイトル
     * @param id 計測ID
     */
    fun sendScreenTrackingForPointCard2(application: Application, title: String, id: String) {
        sendYappliScreenTracking(title, id)
        val screen = AnalyticsScreen.POINT_CARD2
        sendScreenTrackingForStandardServices(application, screen, title, id)
        sendKarteScreenViewWithDefaults(application, screen, title)
        sendReproViewContent(screen.key, title)
    }

    /**
     * Yappli 用のイベントを送信する。
     * @param category カテゴリー
     * @param action アクション
     * @param label ラベル
     * @param value 値
     */
    private suspend fun sendEventAsync(category: String, action: String, label: String?, value: Long?) {
        // When value is present, its text replaces the label. Example: label "x" with value 5
        // sends "5".
        val event = YLAnalyticsEvent()
        event.category = category
        event.action = action
        event.label = label
        if (value != null)
            event.label = value.toString()
        // The previous screen is read when the coroutine runs, not when the caller made the call.
        // A screen tracked in between can change it.
        event.screenName = yappliDataHubProxy?.prevScreenName
        event.screenNameID = yappliDataHubProxy?.prevScreenNameId
        yappliDataHubProxy?.sendEvent(event)
    }

    private suspend fun sendTrackedEventAsync(
        category: String,
        action: String,
        label: String?,
        value: Long?
    ) {
        val event = YLAnalyticsEvent()
        event.category = category
        event.action = action

        // A null label leaves YLAnalyticsEvent's own default in place instead of writing null.
        if (label != null)
            event.label = label
        if (value != null)
            event.label = value.toString()

        event.screenName = yappliDataHubProxy?.prevScreenName
        event.screenNameID = yappliDataHubProxy?.prevScreenNameId

        yappliDataHubProxy?.sendEvent(event)
    }

    /**
     * 任意のイベントを各サービスに送信する。
     * @param detailDate コンテンツの日時
     * @param label ラベル
     * @param category カテゴリー
     * @param action アクション
     * @param value 値
     * @param context [Context]
     * @param tracking イベント計測の設定
     * @param parameter 追加パラメータ
     */
    private suspend fun launchEventAsync(
        detailDate: Date?,
        label: String?,
        category: String,
        action: String,
        value: Long?,
        context: Context,
        tracking: AnalyticsEventTracking,
        parameter: ExtendedEventParameter?
    ) {
        // value wins over label for every service. Example: value 3 with label "x" sends "3"; with
        // no value, the label (possibly null) is sent.
        val eventLabel = value?.toString() ?: label

        val event = YLAnalyticsEvent()
        // Only this path sets detailDate. GA and Firebase receive it too.
        event.detailDate = detailDate
        event.category = category
        event.action = action
        event.label = eventLabel

        event.screenName = yappliDataHubProxy?.prevScreenName
        event.screenNameID = yappliDataHubProxy?.prevScreenNameId

        yappliDataHubProxy?.sendEvent(event)

        GoogleAnalyticsProxy.sendEvent(context, tracking.screen, category, action, eventLabel, value)

        firebaseAnalyticsProxy?.sendEvent(tracking.screen, category, action, eventLabel, value, parameter)

        // karte
        YLKarteTracker.track(context, tracking.key, mutableMapOf<String, String>().apply {
            put("category", category)
            put("action", action)
            // The label key is omitted when there is no label, so these maps never hold nulls.
            if (eventLabel != null) put("label", eventLabel)
        })

        // repro
        YLRepro.track(tracking.key, mutableMapOf<String, String>().apply {
            put("category", category)
            put("action", action)
            if (eventLabel != null) put("label", eventLabel)
        })

        // A missing label is sent as "", and the final argument is always empty.
        YLAppsFlyer.sendEvent(context, category, action, eventLabel ?: "", "")
    }

    /**
     * EC events always report the EC_DETAIL screen to GA and Firebase, while Karte and Repro use
     * the given key. AppsFlyer is not called.
     */
    private fun analyticsEventForEc(activity: Activity, key: String, category: String, action: String, label: String): Disposable {
        return Completable.create {
            val application = activity.application
            val event = YLAnalyticsEvent()
            event.category = category
            event.action = action
            event.label = label

            event.screenName = yappliDataHubProxy?.prevScreenName
            event.screenNameID = yappliDataHubProxy?.prevScreenNameId

            yappliDataHubProxy?.sendEvent(event)

            GoogleAnalyticsProxy.sendEvent(
                application,
                AnalyticsEventTracking.EC_DETAIL.screen,
                category, action, label, null
            )
            firebaseAnalyticsProxy?.sendEvent(
                AnalyticsEventTracking.EC_DETAIL.screen,
                category, action, label, null, null
            )

            // karte
            YLKarteTracker.track(application, key, mutableMapOf<String, String>().apply {
                put("category", category)
                put("action", action)
                put("label", label)
            })

            // repro
            YLRepro.track(key, mutableMapOf<String, String>().apply {
                put("category", category)
                put("action", action)
                put("label", label)
            })
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * カテゴリタブ、商品タブ用共通処理
     * @param title カテゴリタブ：カテゴリ名 商品タブ：商品名
     * @param id 画面ID
     * @param screenNameId 計測ID
     * @param screen 計測画面
     */
    private fun analyticsEcTabScreenTracking(
        activity: Activity,
        title: String,
        id: String,
        screenNameId: String,
        screen: AnalyticsScreen
    ): Disposable = Completable.create {
            // screenNameId is used for Yappli and the standard services, while id is used only as
            // the Repro key.
            sendYappliScreenTracking(title, screenNameId)
            sendScreenTrackingForStandardServices(activity, screen, title, screenNameId)
            sendKarteScreenViewWithDefaults(activity, screen, title)
            sendReproViewContent(id, title)
        }.subscribeOn(Schedulers.io()).subscribe()

    /**
     * yappliデータ分析に画面計測を送信する。
     * @param title タイトル
     * @param id 計測ID
     */
    private suspend fun sendYappliScreenTrackingAsync(title: String?, id: String?) {
        // A screen tracking event carries only the name and id. It is added through
        // addScreenTrackingEvent, not sent as a plain event.
        val event = YLAnalyticsEvent()
        event.screenName = title
        event.screenNameID = id
        yappliDataHubProxy?.addScreenTrackingEvent(event)
    }

    private suspend fun sendCouponDetailTrackingAsync(title: String?, id: String?, context: Context) {
        // Called directly rather than launched, so the coupon screen's Yappli event is handled
        // before the other services within the same coroutine.
        sendYappliScreenTrackingAsync(title, id)
        val screen = AnalyticsScreen.COUPON_DETAIL
        sendScreenTrackingForStandardServices(context, screen, title, id)
        sendKarteScreenViewWithDefaults(context, screen, title)
        sendReproViewContent(id, title)
    }

    /**
     * str is sent as the action in sendEventForMusicPlayer. Changing a value changes the reported
     * action text.
     */
    enum class MusicPlayerEvent(val str: String) {
        PLAY("再生"),
        PAUSE("一時停止"),
        NEXT_TRACK("曲送り"),
        PREVIOUS_TRACK("曲戻し"),
        FAST_FORWARD("早送り"),
        FAST_BACKWARD("早戻し"),
    }
}
