package li.yapp.sdk.features.form2.presentation.extension

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance

/**
 * The messages one a line, in the error text's colour, size and weight; empty when there are none.
 */
fun ErrorAppearance.decorateErrorMessages(context: Context, messages: List<String>): CharSequence {
    val builder = SpannableStringBuilder(messages.joinToString("\n"))
    if (builder.isNotEmpty()) {
        val end = builder.length
        builder.setSpan(ForegroundColorSpan(text.color), 0, end, 0)
        builder.setSpan(AbsoluteSizeSpan(text.size.toInt(), true), 0, end, 0)
        builder.setSpan(StyleSpan(text.weight.viewStyle), 0, end, 0)
    }
    return builder
}
