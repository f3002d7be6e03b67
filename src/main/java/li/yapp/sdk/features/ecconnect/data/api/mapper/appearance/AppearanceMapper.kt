/*
 * Keeps four appearance mappers private, one each for the list, detail, search and free-word
 * search views.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

/**
 * All four arrive through the constructor; none has a default value.
 */
class AppearanceMapper(
    private val listViewAppearanceMapper: ListViewAppearanceMapper,
    private val detailViewAppearanceMapper: DetailViewAppearanceMapper,
    private val searchViewAppearanceMapper: SearchViewAppearanceMapper,
    private val freeWordSearchViewAppearanceMapper: FreeWordSearchViewAppearanceMapper,
)
