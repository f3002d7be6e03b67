package li.yapp.appsflyer

import android.content.Context
import li.yapp.sdk.support.YLAppsFlyer

/** The optional AppsFlyer module as a build that has it ships it: records what it is sent. */
class YLAppsFlyerModule : YLAppsFlyer() {
    override fun sendEvent(context: Context, category: String, action: String, label: String, value: String) {
        events += listOf(category, action, label, value)
    }

    companion object {
        val events = mutableListOf<List<String>>()
    }
}
