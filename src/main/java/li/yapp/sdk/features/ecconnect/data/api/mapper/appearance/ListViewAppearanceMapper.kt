/*
 * Keeps five appearance mappers private, sharing container, icon image, text and edit-text mapper
 * types with other view mappers, plus a thumbnail one.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

class ListViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val editTextAppearanceMapper: EditTextAppearanceMapper,
    private val thumbnailImageAppearanceMapper: ThumbnailImageAppearanceMapper,
)
