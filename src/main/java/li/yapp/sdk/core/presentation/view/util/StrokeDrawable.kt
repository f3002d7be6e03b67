/*
 * Fills the band between the bounds' rounded outline and an inner outline inset by each side's
 * width, making a border whose four sides may differ. setStroke and cornerRadii both invalidate,
 * so the next draw uses the new values. Alpha and colour filter go straight to the one paint.
 */
package li.yapp.sdk.core.presentation.view.util

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A border of one colour whose four sides may differ in width, following rounded corners
 * ([cornerRadii]: x and y radius of the top-left, top-right, bottom-right, bottom-left corner).
 */
class StrokeDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0

    var cornerRadii: FloatArray = FloatArray(8)
        set(value) {
            field = value
            invalidateSelf()
        }

    fun setStroke(left: Int, top: Int, right: Int, bottom: Int, color: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val outer = RectF(bounds)
        // The bounds inset by each side's stroke width.
        val inner = RectF(outer.left + left, outer.top + top, outer.right - right, outer.bottom - bottom)
        // Each inner radius is the outer one minus the width of the side it meets, never below 0;
        // e.g. a top-left radius of 12 with left 4 and top 2 gives inner radii 8 and 10.
        val innerRadii = floatArrayOf(
            cornerRadii[0] - left, cornerRadii[1] - top, cornerRadii[2] - right, cornerRadii[3] - top,
            cornerRadii[4] - right, cornerRadii[5] - bottom, cornerRadii[6] - left, cornerRadii[7] - bottom,
        ).map { it.coerceAtLeast(0f) }.toFloatArray()
        val path = Path().apply {
            // EVEN_ODD leaves the inner outline's area unfilled, so only the band between the two
            // outlines is painted.
            fillType = Path.FillType.EVEN_ODD
            addRoundRect(outer, cornerRadii, Path.Direction.CW)
            addRoundRect(inner, innerRadii, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
