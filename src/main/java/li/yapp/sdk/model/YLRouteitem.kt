package li.yapp.sdk.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * One item of a menu: what it shows and the screen it opens.
 */
class YLRouteitem {
    var title: String? = null
    var clss: Class<*>? = null
    var arguments: Bundle? = null
    var entry: YLEntry? = null
    var link: YLLink? = null
    var icon: Int = 0
    var iconUrl: String? = null
    var iconVisibility: Int = 0

    /** A new screen of [clss] with [args] and this item's own arguments (which win); null if [clss] is no fragment. */
    fun getFragment(args: Bundle): Fragment? {
        val fragment = clss?.getDeclaredConstructor()?.newInstance() as? Fragment ?: return null
        fragment.arguments = Bundle(args).apply { arguments?.let { putAll(it) } }
        return fragment
    }
}
