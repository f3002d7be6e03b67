/*
 * Maps a text's JSON to its font, line count and alignment.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.graphics.Typeface
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.data.api.model.AtomTextJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/** A text's look; absent, it is black 14 sp, any number of lines, aligned to the start. */
class TextAppearanceMapper {
    /**
     * Fields fall back one by one, so a json with only style "bold" still gets the other defaults.
     * An unrecognised style or align string is treated like an absent one and gives NORMAL or
     * START.
     */
    fun map(json: AtomTextJSON?): Text = Text(
        Font(
            json?.color.toColor(Color.BLACK),
            Sp(json?.size ?: 14f),
            when (json?.style) {
                "bold" -> Typeface.BOLD
                "italic" -> Typeface.ITALIC
                "boldItalic" -> Typeface.BOLD_ITALIC
                else -> Typeface.NORMAL
            },
        ),
        json?.lines ?: 0,
        when (json?.align) {
            "center" -> Text.Align.CENTER
            "end" -> Text.Align.END
            else -> Text.Align.START
        },
    )
}
