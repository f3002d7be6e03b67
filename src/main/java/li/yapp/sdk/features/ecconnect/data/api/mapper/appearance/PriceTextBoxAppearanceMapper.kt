/*
 * Keeps a container and a text appearance mapper private, both constructor-supplied.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

class PriceTextBoxAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
)
