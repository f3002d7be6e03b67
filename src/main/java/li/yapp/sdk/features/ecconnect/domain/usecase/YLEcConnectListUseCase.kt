/*
 * Holds the EC repository and the favorite repository privately; YLEcConnectDetailUseCase takes
 * the same pair.
 */
package li.yapp.sdk.features.ecconnect.domain.usecase

import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository

class YLEcConnectListUseCase(
    private val repository: YLEcConnectRepository,
    private val favoriteRepository: YLFavoriteRepository,
)
