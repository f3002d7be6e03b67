/*
 * Keeps five appearance mappers private; its price-text-box mapper itself holds the same container
 * and text mapper types kept here.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

class SearchViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val priceTextBoxAppearanceMapper: PriceTextBoxAppearanceMapper,
    private val radioButtonAppearanceMapper: RadioButtonAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
)
