package li.yapp.sdk.model

import li.yapp.sdk.model.gson.YLEntry

/**
 * One item of a menu: what it shows and the screen it opens.
 */
class YLRouteitem {
    var title: String? = null
    var clss: Class<*>? = null
    var entry: YLEntry? = null
    var icon: Int = 0
    var iconUrl: String? = null
    var iconVisibility: Int = 0
}
