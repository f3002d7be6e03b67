package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import com.google.gson.JsonObject
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

// The params mappers: one component of the form layout JSON each. Colours the JSON leaves out
// come from the platform's palette.

private fun Application.errorColor() = getColor(android.R.color.holo_red_dark)

/** `{"type": "text", "text", "appearance": {text appearance}}` */
class TextParamsMapper(private val application: Application) {
    fun map(json: JsonObject) = TextComponentInfo(
        json.str("text"),
        json.obj("appearance").textAppearance(application.getColor(android.R.color.black), 14f),
    )
}

/** `{"type": "image", "url"}` */
class ImageParamsMapper(private val application: Application) {
    fun map(json: JsonObject) = ImageComponentInfo(json.str("url"))
}

/** `{"type": "input_text", "id", "title", "required", "readonly", "placeholder", "max_length", "keyboard": text|email|number|phone, "value", "appearance": {"text", "error"}}` */
class InputTextParamsMapper(private val application: Application) {
    fun map(json: JsonObject) = InputTextComponentInfo(
        id = json.str("id"),
        title = json.str("title"),
        required = json.bool("required"),
        readonly = json.bool("readonly"),
        placeholder = json.str("placeholder"),
        maxLength = json.int("max_length", 0),
        keyboard = when (json.str("keyboard")) {
            "email" -> InputTextComponentInfo.Keyboard.Email
            "number" -> InputTextComponentInfo.Keyboard.Number
            "phone" -> InputTextComponentInfo.Keyboard.Phone
            else -> InputTextComponentInfo.Keyboard.Text
        },
        appearance = json.obj("appearance").let {
            InputTextComponentInfo.Appearance(it.obj("text").textAppearance(Color.BLACK, 16f), it.errorAppearance(application.errorColor()))
        },
        text = json.str("value"),
    )
}

/**
 * `{"type": "select", "id", "title", "required", "readonly", "placeholder", "multiple", "min_count",
 * "max_count", "group_style": none|section|tab, "groups": [{"name", "virtual", "items": [{"id", "name"}]}],
 * "selected": [id], "appearance": {"text", "error", "bottom_sheet": {"background_color", "text"}, "placeholder_icon_url"}}`
 */
class BottomSheetParamsMapper(private val application: Application) {
    fun map(json: JsonObject, itemGroups: List<SelectComponentInfo.ItemGroup> = groups(json)): SelectComponentInfo {
        val multiple = json.bool("multiple")
        val appearance = json.obj("appearance")
        return SelectComponentInfo(
            id = json.str("id"),
            title = json.str("title"),
            required = json.bool("required"),
            readonly = json.bool("readonly"),
            placeholder = json.str("placeholder"),
            itemGroups = itemGroups,
            groupStyle = when (json.str("group_style")) {
                "section" -> SelectComponentInfo.GroupStyle.Section
                "tab" -> SelectComponentInfo.GroupStyle.Tab
                else -> SelectComponentInfo.GroupStyle.None
            },
            multipleSelection = multiple,
            regulation = SelectComponentInfo.Regulation(
                json.int("min_count", 0),
                if (multiple) json.int("max_count", Int.MAX_VALUE) else 1,
            ),
            appearance = SelectComponentInfo.Appearance(
                text = appearance.obj("text").textAppearance(Color.BLACK, 16f),
                error = appearance.errorAppearance(application.errorColor()),
                bottomSheet = appearance.obj("bottom_sheet").let {
                    BottomSheetAppearance(it.color("background_color", Color.WHITE), it.obj("text").textAppearance(Color.BLACK, 16f))
                },
                placeHolderIconUrl = appearance.strOrNull("placeholder_icon_url"),
            ),
            selectionIds = json.strings("selected").toMutableList(),
        )
    }

    private fun groups(json: JsonObject) = json.objects("groups").map { group ->
        SelectComponentInfo.ItemGroup(group.str("name"), items(group.objects("items")), group.bool("virtual"))
    }

    internal fun items(json: List<JsonObject>) = json.map { SelectComponentInfo.Item(it.str("id"), it.str("name")) }
}

/** A select of shops: the select's members, with `"shops": [{"id", "name"}]` as one virtual group. */
class BottomSheetShopParamsMapper(
    private val application: Application,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    fun map(json: JsonObject) = bottomSheetParamsMapper.map(
        json,
        listOf(SelectComponentInfo.ItemGroup(json.str("title"), bottomSheetParamsMapper.items(json.objects("shops")), virtual = true)),
    )
}

/** `{"type": "date", "id", "title", "required", "readonly", "min", "max", "value"}`, dates "yyyy-MM-dd". */
class DateParamsMapper(private val application: Application) {
    fun map(json: JsonObject) = InputDateComponentInfo(
        id = json.str("id"),
        title = json.str("title"),
        required = json.bool("required"),
        readonly = json.bool("readonly"),
        minDate = json.strOrNull("min"),
        maxDate = json.strOrNull("max"),
        date = json.str("value"),
    )
}

/**
 * `{"type": "address", "id", "title", "postal_code": input_text, "prefecture": select, "city": input_text,
 * "street": input_text}`: the parts of an address, each given as the component it is.
 */
class AddressParamsMapper(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    fun map(json: JsonObject) = CompositeInputComponentInfo(
        json.str("id"),
        json.str("title"),
        listOf(
            inputTextParamsMapper.map(json.obj("postal_code")),
            bottomSheetParamsMapper.map(json.obj("prefecture")),
            inputTextParamsMapper.map(json.obj("city")),
            inputTextParamsMapper.map(json.obj("street")),
        ),
    )
}

/** `{"type": "name", "id", "title", "last_name": input_text, "first_name": input_text}` */
class NameParamsMapper(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
) {
    fun map(json: JsonObject) = CompositeInputComponentInfo(
        json.str("id"),
        json.str("title"),
        listOf(inputTextParamsMapper.map(json.obj("last_name")), inputTextParamsMapper.map(json.obj("first_name"))),
    )
}
