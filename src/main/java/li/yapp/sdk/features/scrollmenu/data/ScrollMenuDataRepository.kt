/*
 * Loads a scroll menu: the remote source fetches its JSON from the given URL, and
 * ScrollMenuDataMapper turns that JSON into ScrollMenuData.
 */
package li.yapp.sdk.features.scrollmenu.data

import javax.inject.Inject
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

/** The scroll menus, as their pages. */
class ScrollMenuDataRepository @Inject constructor(
    private val source: ScrollMenuRemoteDataSource,
    private val mapper: ScrollMenuDataMapper,
) {
    /**
     * Errors from the fetch reach the caller unchanged, and this class keeps no copy of the
     * result.
     */
    suspend fun getScrollMenu(url: String): ScrollMenuData = mapper.map(source.getScrollMenu(url))
}
