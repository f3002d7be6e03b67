package li.yapp.sdk.model.gson

import java.util.Date

/**
 * One analytics event or screen view: what the content gives for it (category, action, label) and
 * the screen it belongs to. [detailDate] is the date of the content the event is about; [value] a
 * number that goes with it.
 */
class YLAnalyticsEvent {
    var category: String? = null
    var action: String? = null
    var label: String? = null
    var value: Long? = null
    var screenName: String? = null
    var screenNameID: String? = null
    var detailDate: Date? = null
}
