/*
 * Turns the form layout JSON into a FormLayoutInfo. map reads the top-level fields and the
 * appearance, mapPage builds each page, and mapComponent builds each component by choosing one of
 * the injected params mappers by its type string. All reads go through the JsonExt helpers, so
 * missing members become defaults. Colours fall back to white, black or the platform's dark grey,
 * and a colour string that fails to parse falls back the same way.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import android.net.Uri
import com.google.gson.JsonObject
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * Makes a [FormLayoutInfo] of the form layout JSON:
 * `{"next_screen_url", "appearance": {"show_list", "show_confirm", "progress_bar_color",
 * "background_image_url", "input": {...}, "list": {...}}, "pages": [page], "complete_page": page}`,
 * a page being `{"event_tracking": {"category", "label"}, "rows": [{"components": [{"type", ...}]}]}`.
 * Each component type has its own params mapper; a type none knows is left out.
 */
class FromLayoutInfoMapper(
    private val application: Application,
    private val textParamsMapper: TextParamsMapper,
    private val imageParamsMapper: ImageParamsMapper,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
    private val bottomSheetShopParamsMapper: BottomSheetShopParamsMapper,
    private val dateParamsMapper: DateParamsMapper,
    private val addressParamsMapper: AddressParamsMapper,
    private val nameParamsMapper: NameParamsMapper,
) {
    /**
     * Works on any object: with no "pages" the page list is empty, and with no "appearance" every
     * appearance field takes its default.
     */
    fun map(json: JsonObject): FormLayoutInfo {
        val appearance = json.obj("appearance")
        // Only a JSON object under "complete_page" gives a complete page; absent, null or any
        // other kind gives null.
        return FormLayoutInfo(
            pages = json.objects("pages").map(::mapPage),
            completePage = json.get("complete_page")?.takeIf { it.isJsonObject }?.let { mapPage(it.asJsonObject) },
            nextScreenUrl = json.str("next_screen_url"),
            appearance = FormLayoutInfo.Appearance(
                input = appearance.obj("input").let {
                    // Input screen: white background and black buttons unless the JSON gives
                    // parseable colours.
                    InputScreenAppearance(it.color("background_color", Color.WHITE), it.color("button_color", Color.BLACK))
                },
                list = mapListAppearance(appearance.obj("list")),
                showConfirm = appearance.bool("show_confirm"),
                showList = appearance.bool("show_list"),
                progressBarColor = appearance.color("progress_bar_color", application.getColor(android.R.color.darker_gray)),
                backgroundImageUrl = appearance.strOrNull("background_image_url")?.let(Uri::parse),
            ),
        )
    }

    /**
     * Rows keep their JSON order. A component that mapComponent maps to null is dropped from its
     * row, so a row may end up with no components. A missing "event_tracking" gives empty category
     * and label.
     */
    private fun mapPage(json: JsonObject) = FormLayoutInfo.Page(
        rows = json.objects("rows").map { row ->
            FormLayoutInfo.Row(row.objects("components").mapNotNull(::mapComponent))
        },
        eventTrackingSettings = json.obj("event_tracking").let {
            FormLayoutInfo.EventTrackingSettings(it.str("category"), it.str("label"))
        },
    )

    /**
     * A missing or unknown type matches no branch and gives null. "select" and "shop" both yield a
     * SelectComponentInfo, and "address" and "name" both yield a CompositeInputComponentInfo.
     */
    private fun mapComponent(json: JsonObject): ComponentInfo? = when (json.str("type")) {
        "text" -> textParamsMapper.map(json)
        "image" -> imageParamsMapper.map(json)
        "input_text" -> inputTextParamsMapper.map(json)
        "select" -> bottomSheetParamsMapper.map(json)
        "shop" -> bottomSheetShopParamsMapper.map(json)
        "date" -> dateParamsMapper.map(json)
        "address" -> addressParamsMapper.map(json)
        "name" -> nameParamsMapper.map(json)
        else -> null
    }

    /** `{"background_color", "text", "register_button": {"text", "text_appearance", "background"}, "skip_button": {"enabled", "text", "text_appearance"}}` */
    private fun mapListAppearance(json: JsonObject): ListScreenAppearance {
        // A missing button object reads as empty, so every field below takes its default: for
        // example, the skip button is disabled and both button texts are empty.
        val register = json.obj("register_button")
        val skip = json.obj("skip_button")
        // Default text sizes are 14 for the body and skip texts and 16 for the register button.
        // The register button is white text on a black background by default.
        return ListScreenAppearance(
            backgroundColor = json.color("background_color", Color.WHITE),
            text = json.obj("text").textAppearance(Color.BLACK, 14f),
            registerButtonTextString = register.str("text"),
            registerButtonText = register.obj("text_appearance").textAppearance(Color.WHITE, 16f),
            registerButtonBackground = register.obj("background").backgroundShape(Color.BLACK),
            skipButtonEnabled = skip.bool("enabled"),
            skipButtonTextString = skip.str("text"),
            skipButtonText = skip.obj("text_appearance").textAppearance(Color.BLACK, 14f),
        )
    }
}
