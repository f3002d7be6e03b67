/*
 * Wraps a CatalogRepository; both product fragments receive it by injection.
 */
package li.yapp.sdk.features.catalog.domain.usecase

import li.yapp.sdk.features.catalog.data.CatalogRepository

/**
 * Takes its repository as a constructor parameter.
 */
class CatalogUseCase(
    private val repository: CatalogRepository,
)
