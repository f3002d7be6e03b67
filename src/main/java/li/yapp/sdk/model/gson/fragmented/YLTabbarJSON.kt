package li.yapp.sdk.model.gson.fragmented

import li.yapp.sdk.model.gson.YLContributor
import li.yapp.sdk.model.gson.YLEntry

/**
 * The tab bar the content server publishes at api/tabbar.
 */
class YLTabbarJSON {
    val feed: Feed = Feed()

    class Feed {
        val entry: List<Entry> = listOf()
        val category: List<Category> = listOf()
        val contributor: List<YLContributor>? = null
        private val setting: Setting? = null

        fun getSetting(): Setting = setting ?: Setting()

        fun contributorByName(name: String): List<YLContributor>? = contributor?.filter { it.name == name }
    }

    /** A tab of the tab bar: its links are the tab's screens. */
    class Entry : YLEntry()

    /** An appearance setting when its scheme's fragment is "!/appearance?<key>"; [term] is the value. */
    class Category {
        val scheme: String = ""
        val term: String = ""
    }

    class Setting {
        val deepLinkAllowList: List<String>? = null
    }
}
