package li.yapp.sdk.features.favorite.data

class YLFavoriteRepository(
    private val remoteDataSource: YLFavoriteRemoteDataSource,
    private val localDataSource: YLFavoriteLocalDataSource,
)
