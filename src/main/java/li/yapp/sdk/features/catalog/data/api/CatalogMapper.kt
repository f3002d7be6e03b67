/*
 * A class with no members, held by CatalogRepository.
 */
package li.yapp.sdk.features.catalog.data.api

/**
 * Has no fields or methods.
 */
class CatalogMapper
