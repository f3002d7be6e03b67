/*
 * Pairs the catalog's remote data source with its mapper for CatalogUseCase.
 */
package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.features.catalog.data.api.CatalogMapper

/**
 * Takes the data source and the mapper as constructor parameters.
 */
class CatalogRepository(
    private val remoteDataSource: CatalogRemoteDataSource,
    private val mapper: CatalogMapper,
)
