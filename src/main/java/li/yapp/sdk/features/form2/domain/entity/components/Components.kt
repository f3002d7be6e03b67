package li.yapp.sdk.features.form2.domain.entity.components

import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/** One component of a form row. */
interface ComponentInfo

/** A component the user fills in; [id] is the key its values are sent under. */
interface InputComponentInfo : ComponentInfo {
    val id: String
    val title: String
    val required: Boolean
    val readonly: Boolean

    /** The values to send (a select's are the ids of its chosen items). */
    val values: List<String>
}

/** A text shown on a page. */
data class TextComponentInfo(val text: String, val appearance: TextAppearance) : ComponentInfo

/** An image shown on a page. */
data class ImageComponentInfo(val imageUrl: String) : ComponentInfo

/** Several inputs shown and checked together (a name, an address). */
class CompositeInputComponentInfo(
    override val id: String,
    override val title: String,
    val inputComponents: List<InputComponentInfo>,
) : InputComponentInfo {
    override val required get() = inputComponents.any { it.required }
    override val readonly get() = inputComponents.all { it.readonly }
    override val values get() = inputComponents.flatMap { it.values }
}

/** A one-line text input. */
class InputTextComponentInfo(
    override val id: String,
    override val title: String,
    override val required: Boolean,
    override val readonly: Boolean,
    val placeholder: String,
    val maxLength: Int,
    val keyboard: Keyboard,
    val appearance: Appearance,
    var text: String,
) : InputComponentInfo {
    override val values get() = listOf(text)

    enum class Keyboard { Text, Email, Number, Phone }

    data class Appearance(val text: TextAppearance, val error: ErrorAppearance)
}

/** A date input, its value "yyyy-MM-dd" and its bounds (same form) optional. */
class InputDateComponentInfo(
    override val id: String,
    override val title: String,
    override val required: Boolean,
    override val readonly: Boolean,
    val minDate: String?,
    val maxDate: String?,
    var date: String,
) : InputComponentInfo {
    override val values get() = listOf(date)
}

/** A choice among grouped items, picked in a bottom sheet. */
class SelectComponentInfo(
    override val id: String,
    override val title: String,
    override val required: Boolean,
    override val readonly: Boolean,
    val placeholder: String,
    val itemGroups: List<ItemGroup>,
    val groupStyle: GroupStyle,
    val multipleSelection: Boolean,
    val regulation: Regulation,
    val appearance: Appearance,
    val selectionIds: MutableList<String>,
) : InputComponentInfo {
    override val values get() = selectionIds.toList()

    data class Item(val id: String, val name: String)

    /** A virtual group only gathers items (e.g. shops) and is never named on the input. */
    data class ItemGroup(val name: String, val items: List<Item>, val virtual: Boolean)

    enum class GroupStyle { None, Section, Tab }

    data class Regulation(val minCount: Int, val maxCount: Int)

    data class Appearance(
        val text: TextAppearance,
        val error: ErrorAppearance,
        val bottomSheet: BottomSheetAppearance,
        val placeHolderIconUrl: String?,
    )
}
