package li.yapp.sdk.features.ar.data.api

/**
 * An AR screen as the content server publishes it: its tracking name and id, and the images the
 * camera looks for, each with the content shown when it is recognised.
 */
class YLARCoreAugmentedImageJSON {
    val feed: Feed = Feed()

    class Feed {
        val title: String? = null
        val id: String? = null
        val entry: List<Entry> = listOf()
    }

    class Entry {
        val imageUrl: String = ""
        val contentUrl: String? = null
    }
}
