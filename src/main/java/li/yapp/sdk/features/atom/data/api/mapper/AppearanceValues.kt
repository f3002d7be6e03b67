package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.data.api.model.AtomRectJSON

/** A "#RRGGBB"/"#AARRGGBB" colour; [default] when absent or not a colour. */
internal fun String?.toColor(default: Int = Color.TRANSPARENT): Int =
    this?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

internal fun Float?.toDp(): Dp = Dp(this ?: 0f)

internal fun AtomRectJSON?.toRectDp(): RectDp =
    if (this == null) RectDp.EMPTY else RectDp(left.toDp(), top.toDp(), right.toDp(), bottom.toDp())

/** A uri, or Uri.EMPTY when absent or blank. */
internal fun String?.toUri(): Uri = if (isNullOrBlank()) Uri.EMPTY else Uri.parse(this)

/** "width:height" as a ratio; AUTO when absent or malformed. */
internal fun String?.toRatio(): Ratio {
    val parts = this?.split(":")?.mapNotNull { it.trim().toFloatOrNull() } ?: return Ratio.AUTO
    return if (parts.size == 2 && parts[0] > 0f && parts[1] > 0f) Ratio(parts[0], parts[1]) else Ratio.AUTO
}
