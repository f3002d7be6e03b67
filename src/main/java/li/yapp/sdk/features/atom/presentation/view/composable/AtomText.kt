/*
 * Draws a string with the font, colour, alignment and optional line limit from a Text appearance,
 * and cuts off overflow with an ellipsis. When lineCount is positive, onTextLayout finds the line
 * that holds the last character. It then pads the stored string with blank lines, each holding a
 * full-width space, until it spans lineCount lines, so short text still takes that height. Writing
 * the padded string to remembered state recomposes the Text with it. A change in measured height
 * asks the host view to lay out again.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight

/**
 * A lineCount of zero or less means no line cap and no padding.
 */
@Composable
internal fun AtomText(modifier: Modifier = Modifier, appearance: Text, text: String) {
    // Holds the shown string, possibly padded, and starts over from a new text or line count.
    // Padding is always recomputed from the unpadded text parameter, so it never builds up across
    // layouts.
    val buffedText = remember(text, appearance.lineCount) { mutableStateOf(text) }
    // The host Android view is read here so the layout callback can compare its height and ask it
    // to re-measure.
    val view = LocalView.current
    Text(
        text = buffedText.value,
        modifier = modifier,
        color = Color(appearance.font.color),
        fontSize = appearance.font.size.composeSp,
        fontStyle = FontStyle(appearance.font.fontStyle),
        fontWeight = appearance.font.fontWeight,
        textAlign = when (appearance.align) {
            // CENTER・END以外は左寄せとして扱う
            Text.Align.CENTER -> TextAlign.Center
            Text.Align.END -> TextAlign.End
            else -> TextAlign.Start
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = appearance.lineCount.takeIf { it > 0 } ?: Int.MAX_VALUE,
        onTextLayout = { textLayoutResult ->
            val lineCount = appearance.lineCount
            if (lineCount <= 0) return@Text
            val lastCharIdx = text.lastIndex
            var lineIndexWhenLastCharIdxEnd = textLayoutResult.getLineForOffset(lastCharIdx) + 1

            buffedText.value = if (lineIndexWhenLastCharIdxEnd < lineCount) {
                // 指定行数に満たない分を全角スペース入りの改行で埋め、行数分の高さを確保する
                val blankText = "\n　".repeat(lineCount - lineIndexWhenLastCharIdxEnd)
                text + blankText
            } else {
                // Text already reaching lineCount lines is left as is, and maxLines trims any
                // extra lines with an ellipsis.
                text
            }
            if (view.height != textLayoutResult.size.height) {
                // ask the host view to re-measure when the text height changed
                view.requestLayout()
            }
        }
    )
}

@Preview
@Composable
private fun Preview() {
    val modifier = Modifier.fillMaxWidth()
    // lineCount 0 here, so the preview shows the text without padding or a line cap.
    AtomText(
        modifier,
        Text(
            Font(
                android.graphics.Color.BLACK,
                16.sp,
                Typeface.NORMAL,
                null,
            ),
            0,
            Text.Align.CENTER,
        ),
        "ATOM"
    )
}
