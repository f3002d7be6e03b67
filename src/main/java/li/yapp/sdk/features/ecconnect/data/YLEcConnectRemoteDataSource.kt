/*
 * Keeps the YLService it is given in a private property.
 */
package li.yapp.sdk.features.ecconnect.data

import li.yapp.sdk.model.api.YLService

class YLEcConnectRemoteDataSource(
    private val service: YLService,
)
