package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Sp

/**
 * [typeface] is an android.graphics.Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC); [family]
 * names a font family, null for the default one.
 */
data class Font(val color: Int, val size: Sp, val typeface: Int, val family: String? = null)
