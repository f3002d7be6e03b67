/*
 * Holds the app's Orma database for the favourites data layer.
 */
package li.yapp.sdk.features.favorite.data

import li.yapp.sdk.core.data.db.OrmaDatabase

class YLFavoriteLocalDataSource(
    private val database: OrmaDatabase,
)
