package li.yapp.sdk.features.favorite.data

class YLFavoriteRepository(
    private val remoteDataSource: YLFavoriteRemoteDataSource,
    private val localDataSource: YLFavoriteLocalDataSource,
) {
    /** Adds [id] to the member's favourites or takes it out; whether the server took the change. */
    suspend fun setFavorite(id: String, isFavorite: Boolean): Boolean = remoteDataSource.setFavorite(id, isFavorite)
}
