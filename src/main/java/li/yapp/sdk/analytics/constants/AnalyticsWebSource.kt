package li.yapp.sdk.analytics.constants

/**
 * What a web view shows, and so which back ends its screen tracking reaches: the data hub only
 * when [needYappliAnalytics], KARTE only when [needKarte].
 */
enum class AnalyticsWebSource(val needYappliAnalytics: Boolean, val needKarte: Boolean) {
    /** A page the owner published as a content of the app. */
    CONTENT(needYappliAnalytics = true, needKarte = true),

    /** An outside page opened from the app. */
    EXTERNAL(needYappliAnalytics = false, needKarte = false),
}
