/*
 * Holds the YLService that the catalog repository receives through this class.
 */
package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.model.api.YLService

/**
 * Takes its YLService as a constructor parameter.
 */
class CatalogRemoteDataSource(
    private val service: YLService,
)
