package li.yapp.sdk.analytics.constants

/** The fixed category text of events that have no content-given category. */
enum class AnalyticsCategory(val value: String) {
    CODE_READER("コードリーダー"),
    GEOFENCE("ジオフェンス"),
    HISTORY("通知履歴"),
    PUSH("プッシュ通知"),
    STAMP("スタンプカード"),
    WIDGET("ウィジェット"),
}
