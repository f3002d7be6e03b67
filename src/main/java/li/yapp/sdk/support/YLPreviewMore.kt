/*
 * Provides hooks for the preview app's "more" screen. The companion lazily loads
 * li.yapp.preview.util.YLPreviewMoreUtil by reflection and caches it, then sends onItemClick and
 * settingItems to that instance. The base class methods do nothing, so in builds without that
 * class both calls have no effect. createRootItem builds a YLRouteitem without using the cached
 * instance.
 */
package li.yapp.sdk.support

import android.view.View
import java.util.ArrayList
import kotlin.reflect.full.primaryConstructor
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry

/**
 * プレビューアプリ用の設定画面
 */
open class YLPreviewMore {

    open fun onItemClick(application: BaseApplication, title: String?) {

    }

    open fun settingItems(application: BaseApplication, rootItems: ArrayList<YLRouteitem>) {

    }

    companion object {

        private var instance: YLPreviewMore? = null

        private fun loadInstance(): YLPreviewMore {
            if (instance == null) {
                // Any Throwable, a missing primary constructor or a result that is not a
                // YLPreviewMore all fall back to a new base instance.
                instance = try {
                    Class
                            .forName("li.yapp.preview.util.YLPreviewMoreUtil")
                            .kotlin
                            .primaryConstructor
                            ?.call() as? YLPreviewMore
                } catch (e: Throwable) {
                    null
                } ?: YLPreviewMore()
            }
            // The assignment above always sets a non-null value, so this !! cannot fail.
            return instance!!
        }

        fun getYLPreviewMore() : YLPreviewMore {
            return loadInstance()
        }

        fun createRootItem(title: String, iconUrl: String? = null, clss : Class<*>? = null, entry : YLEntry? = null) : YLRouteitem {
            val item = YLRouteitem()
            item.title = title
            item.icon = 0
            item.iconUrl = iconUrl
            item.clss = clss
            item.entry = entry
            // icon is set to 0 just above, so only iconUrl decides visibility. A null or empty
            // iconUrl gives GONE, and any other value gives VISIBLE.
            item.iconVisibility = if (item.icon != 0 || !item.iconUrl.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            return item
        }

        fun onItemClick(application: BaseApplication, title: String?){
            loadInstance().onItemClick(application, title)
        }
        fun settingItems(application: BaseApplication, rootItems: ArrayList<YLRouteitem>) {
            loadInstance().settingItems(application, rootItems)
        }
    }

}
