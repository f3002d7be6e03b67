/*
 * Sends favourite changes to the server through YLService.
 */
package li.yapp.sdk.features.favorite.data

import com.google.gson.Gson
import li.yapp.sdk.model.api.YLService

class YLFavoriteRemoteDataSource(
    private val ylService: YLService,
    private val gson: Gson,
) {
    /**
     * True only for a successful (2xx) response.
     */
    suspend fun setFavorite(id: String, isFavorite: Boolean): Boolean =
        (if (isFavorite) ylService.putFavorite(id) else ylService.deleteFavorite(id)).isSuccessful
}
