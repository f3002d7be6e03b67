/*
 * Applies domain appearance entities to platform views: Text sets a TextView's size, color, style,
 * line count, ellipsis and alignment, and Image sets an ImageView's scale type and aspect-ratio
 * height.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.extension

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.core.presentation.view.util.binding.setGoneIfEmpty
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

internal fun TextView.applyAppearance(textAppearance: Text) {
    setTextSize(textAppearance.font.size.spValue)
    setTextColor(textAppearance.font.color)
    // A null typeface keeps the current family and applies only the style.
    setTypeface(null, textAppearance.font.typeface)
    // A positive lineCount fixes the view to exactly that many lines, ending truncated text with
    // an ellipsis; zero or less leaves height free and hides the view when its text is empty.
    if (textAppearance.lineCount > 0) {
        setLines(textAppearance.lineCount)
    } else {
        setGoneIfEmpty(true)
    }
    ellipsize = if (textAppearance.lineCount > 0) TextUtils.TruncateAt.END else null
    // START and END map to view-relative constants, so they follow right-to-left layout direction.
    textAlignment = when (textAppearance.align) {
        Text.Align.START -> View.TEXT_ALIGNMENT_VIEW_START
        Text.Align.CENTER -> View.TEXT_ALIGNMENT_CENTER
        Text.Align.END -> View.TEXT_ALIGNMENT_VIEW_END
    }
}

/**
 * Fits the image as [imageAppearance] says: whole (Inscribed) or cropped to fill (Circumscribed),
 * in a box of its aspect ratio (the image's own when AUTO).
 */
internal fun ImageView.applyAppearance(imageAppearance: Image) {
    scaleType = when (imageAppearance.trimType) {
        Image.TrimType.Inscribed -> ImageView.ScaleType.FIT_CENTER
        Image.TrimType.Circumscribed -> ImageView.ScaleType.CENTER_CROP
    }
    if (imageAppearance.aspectRatio == Ratio.AUTO) {
        adjustViewBounds = true
    } else {
        adjustViewBounds = false
        // After layout the height is derived from the width, e.g. width 300 with widthRatio 1.5
        // gives 200; params are updated only when they differ, avoiding a needless relayout.
        doOnLayout { view ->
            val height = (view.width / imageAppearance.aspectRatio.widthRatio).toInt()
            if (view.layoutParams.height != height) view.updateLayoutParams { this.height = height }
        }
    }
}
