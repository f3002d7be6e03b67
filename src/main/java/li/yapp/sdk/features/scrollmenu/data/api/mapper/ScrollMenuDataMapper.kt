/*
 * Builds ScrollMenuData from the server's JSON, turning null texts into empty strings and keeping
 * only entries that have a non-empty link.
 */
package li.yapp.sdk.features.scrollmenu.data.api.mapper

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

/** Maps a scroll menu's JSON to its pages; a page without a title is named by its place. */
class ScrollMenuDataMapper @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Entries are filtered before they are indexed, so a fallback title numbers a page by its
     * place among the kept pages; for example, entries [no href, untitled] give one page titled
     * with number 1, and a null entry list gives no pages.
     */
    fun map(json: YLScrollMenuJSON): ScrollMenuData = ScrollMenuData(
        title = json.title.orEmpty(),
        id = json.id.orEmpty(),
        pages = json.entry.orEmpty().filter { !it.href.isNullOrEmpty() }.mapIndexed { index, entry ->
            ScrollMenuData.Page(
                title = entry.title?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.scroll_menu_page_title, index + 1),
                id = entry.id.orEmpty(),
                href = entry.href.orEmpty(),
            )
        },
    )
}
