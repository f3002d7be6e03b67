package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * The look of a text; a [lineCount] of 0 or less means any number of lines.
 */
data class Text(val font: Font, val lineCount: Int, val align: Align) {
    enum class Align { START, CENTER, END }
}
