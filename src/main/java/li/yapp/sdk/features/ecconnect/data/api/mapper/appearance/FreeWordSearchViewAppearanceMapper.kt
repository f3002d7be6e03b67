/*
 * Keeps five appearance mappers private: container, icon image, list border, text and edit text;
 * the edit-text mapper itself holds a text mapper.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

class FreeWordSearchViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val listBorderAppearanceMapper: ListBorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val editTextAppearanceMapper: EditTextAppearanceMapper,
)
