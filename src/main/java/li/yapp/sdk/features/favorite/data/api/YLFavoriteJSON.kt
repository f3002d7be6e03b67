package li.yapp.sdk.features.favorite.data.api

import li.yapp.sdk.model.gson.YLLink

/**
 * The favourites screen as the content server describes it.
 */
class YLFavoriteJSON {
    val toolbar: Toolbar? = null

    /** The toolbar button: it opens the first of [link] the app can load. */
    class Toolbar {
        val link: List<YLLink> = listOf()
    }
}
