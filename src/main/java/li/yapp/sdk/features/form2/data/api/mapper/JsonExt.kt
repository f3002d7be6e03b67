/*
 * Typed readers of Gson JsonObject members for the form mappers, plus builders of the text,
 * background and error appearances from nested objects. obj, objects and color also fall back when
 * a member is of the wrong kind. The other readers rely on Gson's as* conversions.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.graphics.Color
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

// Reading the form layout JSON: a missing or null member gives the default.

internal fun JsonObject.str(name: String, default: String = ""): String =
    get(name)?.takeUnless { it.isJsonNull }?.asString ?: default

/**
 * Unlike str, this also turns an empty string into null, so callers treat empty as absent; color
 * relies on that.
 */
internal fun JsonObject.strOrNull(name: String): String? =
    get(name)?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }

internal fun JsonObject.bool(name: String): Boolean =
    get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

internal fun JsonObject.int(name: String, default: Int): Int =
    get(name)?.takeUnless { it.isJsonNull }?.asInt ?: default

internal fun JsonObject.float(name: String, default: Float): Float =
    get(name)?.takeUnless { it.isJsonNull }?.asFloat ?: default

/**
 * Never null: a missing or non-object member gives a new empty JsonObject, so chained reads such
 * as obj("a").str("b") just give defaults.
 */
internal fun JsonObject.obj(name: String): JsonObject =
    get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/**
 * Elements that are not objects are skipped: for example, [{}, 3, null] gives one object, and a
 * missing or non-array member gives an empty list.
 */
internal fun JsonObject.objects(name: String): List<JsonObject> =
    (get(name)?.takeIf { it.isJsonArray } as? JsonArray)?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

/**
 * Elements are not filtered; each one is read with asString.
 */
internal fun JsonObject.strings(name: String): List<String> =
    (get(name)?.takeIf { it.isJsonArray } as? JsonArray)?.map { it.asString }.orEmpty()

/** A "#RRGGBB" or "#AARRGGBB" colour. */
internal fun JsonObject.color(name: String, default: Int): Int =
    strOrNull(name)?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

/** {"color", "size", "align": left|center|right, "weight": normal|bold} */
internal fun JsonObject.textAppearance(defaultColor: Int, defaultSize: Float) = TextAppearance(
    color = color("color", defaultColor),
    size = float("size", defaultSize),
    align = when (str("align")) {
        "center" -> TextAppearance.Align.Center
        "right" -> TextAppearance.Align.Right
        else -> TextAppearance.Align.Left
    },
    weight = if (str("weight") == "bold") TextAppearance.Weight.Bold else TextAppearance.Weight.Normal,
)

/** {"color", "corner_radius", "border_color", "border_width"} */
internal fun JsonObject.backgroundShape(defaultColor: Int) = BackgroundShapeAppearance(
    color = color("color", defaultColor),
    cornerRadius = float("corner_radius", 0f),
    borderColor = color("border_color", Color.TRANSPARENT),
    borderWidth = float("border_width", 0f),
)

/**
 * Reads the nested "error" object; its text defaults to size 12 in the given colour.
 */
internal fun JsonObject.errorAppearance(defaultColor: Int) =
    ErrorAppearance(obj("error").textAppearance(defaultColor, 12f))
