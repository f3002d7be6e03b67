/*
 * Draws all its layers inside a rounded-rectangle clip whose eight radii start at zero, giving a
 * plain rectangle until setCornerRadii is called.
 */
package li.yapp.sdk.core.presentation.view.util

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * Layers clipped to a rounded rectangle whose corners may differ (radii as in
 * GradientDrawable.setCornerRadii).
 */
class RoundClipLayerDrawable(layers: Array<Drawable>) : LayerDrawable(layers) {
    private var radii = FloatArray(8)

    fun setCornerRadii(radii: FloatArray) {
        this.radii = radii
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        // Rebuilt from bounds on each draw, so the clip follows size changes.
        canvas.clipPath(Path().apply { addRoundRect(RectF(bounds), radii, Path.Direction.CW) })
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
