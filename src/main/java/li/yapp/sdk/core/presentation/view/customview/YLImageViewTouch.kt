/*
 * Shows a drawable fitted and centred in the view, which the user can pinch between minZoom and
 * maxZoom and drag once zoomed past 1. baseMatrix fits the image to the view and is rebuilt on
 * each new image or size change. userMatrix gathers the pinch and drag in view coordinates, and
 * apply sets the product of the two as the image matrix. Every touch goes to both detectors, which
 * call zoomTo, move userMatrix or report a single tap.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * An image view whose image fits the view and can be pinched between a minimum and a maximum zoom
 * and dragged while zoomed. It tells a listener of single taps and of zoom changes.
 */
class YLImageViewTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs) {
    fun interface OnImageViewTouchSingleTapListener {
        fun onSingleTapConfirmed()
    }

    fun interface OnZoomListener {
        fun onZoomChanged(scale: Float)
    }

    /**
     * Reset on each new image and whenever the zoom falls to 1 or less.
     */
    private val userMatrix = Matrix()
    private val baseMatrix = Matrix()
    private var minZoom = 1f
    private var maxZoom = 1f
    /**
     * Zoom over the fitted size, kept inside minZoom..maxZoom by zoomTo.
     */
    private var scale = 1f
    private var singleTapListener: OnImageViewTouchSingleTapListener? = null
    private var zoomListener: OnZoomListener? = null

    /** What the view shows: the fitted image with the user's zoom and drag. */
    val displayMatrix: Matrix
        get() = Matrix(baseMatrix).apply { postConcat(userMatrix) }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the change since the last event, so it multiplies the current zoom.
            zoomTo(scale * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            singleTapListener?.onSingleTapConfirmed()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= 1f) return false
            // Scroll distances run from the new point back to the old one, so they are negated to
            // make the image follow the finger.
            userMatrix.postTranslate(-distanceX, -distanceY)
            apply()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setImageBitmap(bitmap: Bitmap?, matrix: Matrix?, minZoom: Float, maxZoom: Float) =
        setImageDrawable(bitmap?.let { BitmapDrawable(resources, it) }, matrix, minZoom, maxZoom)

    /** Shows [drawable] fitted to the view, zoomable from [minZoom] to [maxZoom]. */
    fun setImageDrawable(drawable: Drawable?, matrix: Matrix?, minZoom: Float, maxZoom: Float) {
        this.minZoom = minZoom
        this.maxZoom = maxZoom
        // fit reads drawable, so the new one must be set first.
        super.setImageDrawable(drawable)
        userMatrix.reset()
        scale = 1f
        fit()
    }

    fun setSingleTapListener(listener: OnImageViewTouchSingleTapListener?) {
        singleTapListener = listener
    }

    fun setZoomListener(listener: OnZoomListener?) {
        zoomListener = listener
    }

    private fun zoomTo(target: Float, x: Float, y: Float) {
        // E.g. at zoom 2 a factor of 1.5 asks for 3; with maxZoom 2.5 the image is scaled by 2.5 /
        // 2 = 1.25 around the focus.
        val next = target.coerceIn(minZoom, maxZoom)
        // Pinching further at a limit changes nothing and tells no listener.
        if (next == scale) return
        userMatrix.postScale(next / scale, next / scale, x, y)
        scale = next
        if (scale <= 1f) userMatrix.reset()
        apply()
        zoomListener?.onZoomChanged(scale)
    }

    private fun fit() {
        val d = drawable ?: return
        baseMatrix.reset()
        // Before layout the size is 0, so the base stays identity until onSizeChanged refits it.
        if (width > 0 && height > 0 && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            // E.g. a 400x200 image in a 200x200 view is halved to 200x100 and moved down 50.
            baseMatrix.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER,
            )
        }
        apply()
    }

    private fun apply() {
        imageMatrix = displayMatrix
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }
}
