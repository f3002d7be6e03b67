package li.yapp.sdk.features.atom.presentation.view.composable.extension

import android.graphics.Typeface
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/** Where the button sits at the top of its block. */
fun ButtonBlockAppearance.ButtonAlignment.getComposeAlignment(): Alignment = when (this) {
    ButtonBlockAppearance.ButtonAlignment.LEFT -> Alignment.TopStart
    ButtonBlockAppearance.ButtonAlignment.CENTER -> Alignment.TopCenter
    ButtonBlockAppearance.ButtonAlignment.RIGHT -> Alignment.TopEnd
}

/** The value of Compose's FontStyle: 1 (italic) for an italic typeface, else 0 (normal). */
val Font.fontStyle: Int
    get() = if (typeface == Typeface.ITALIC || typeface == Typeface.BOLD_ITALIC) 1 else 0

val Font.fontWeight: FontWeight?
    get() = if (typeface == Typeface.BOLD || typeface == Typeface.BOLD_ITALIC) FontWeight.Bold else FontWeight.Normal
