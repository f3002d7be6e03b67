/*
 * Keeps the YLEcConnectRepository it is given in a private property.
 */
package li.yapp.sdk.features.ecconnect.domain.usecase

import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository

class GetEcConnectAppearanceUseCase(
    private val repository: YLEcConnectRepository,
)
