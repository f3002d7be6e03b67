/*
 * Builds a layered view background of fill colour, optional image and border, each rounded per
 * corner, and loads the image into it asynchronously. createBackgroundDrawable stacks the layers
 * and insets the fill and image inside the border, and the shorter overload repeats one radius for
 * all corners. loadBackground first sets a colour-and-border background and an outline clip. It
 * then enqueues an image request; the result is cropped to the view's current size by
 * createAdjustedBitmap and installed once the view's lifecycle is started. The request is disposed
 * when the view detaches.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.whenStarted

import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.view.util.RoundClipLayerDrawable
import li.yapp.sdk.core.presentation.view.util.StrokeDrawable

/**
 * Holds no mutable state: resources converts Dp values to pixels, and imageLoader runs every image
 * request.
 */
class BackgroundLoader(
    private val context: Context,
    private val resources: Resources,
    private val imageLoader: ImageLoader
) {

    /**
     * 画像を指定サイズのビットマップに左上基準で収まるように描画する
     */
    private fun createAdjustedBitmap(width: Int, height: Int, bitmap: Bitmap): Bitmap {
        // Scales the image to the target width, anchored top-left: the source rect takes the top
        // part of the image with the target's aspect ratio, and the destination height is capped
        // at the target height. Fitting a 200x200 image into 100x50 maps source (0,0,200,100) to
        // (0,0,100,50), while a 200x50 image in 100x100 fills only the top 25 rows and the rest
        // stays transparent. width and bitmap.width must be positive because both are divisors.
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawBitmap(
            bitmap,
            Rect(0, 0, bitmap.width, min(bitmap.height, bitmap.width * height / width)),
            Rect(0, 0, width, min(bitmap.height * width / bitmap.width, height)),
            null
        )
        // Detaches output from the canvas before it is returned.
        canvas.setBitmap(null)
        return output
    }

    /**
     * 角丸と枠線をつけたbackgroundDrawableを作る
     */
    fun createBackgroundDrawable(
        color: Int,
        imageBitmap: Bitmap?,
        borderColor: Int,
        borderWidth: RectDp,
        topLeftCornerRadius: Dp,
        topRightCornerRadius: Dp,
        bottomRightCornerRadius: Dp,
        bottomLeftCornerRadius: Dp
    ): Drawable {
        /**
         * 角丸値のリスト（左上、右上、右下、左下の順に2つずつ）
         */
        val radiusList = listOf(
            topLeftCornerRadius, topLeftCornerRadius,
            topRightCornerRadius, topRightCornerRadius,
            bottomRightCornerRadius, bottomRightCornerRadius,
            bottomLeftCornerRadius, bottomLeftCornerRadius
        )

        /**
         * コンテンツ自体（枠線・繰り抜きを含めないサイズ）の角丸値
         */
        val contentRadiusArray = floatArrayOf(
            (radiusList[0] - borderWidth.top).toPixel(resources).toFloat(),
            (radiusList[1] - borderWidth.left).toPixel(resources).toFloat(),
            (radiusList[2] - borderWidth.top).toPixel(resources).toFloat(),
            (radiusList[3] - borderWidth.right).toPixel(resources).toFloat(),
            (radiusList[4] - borderWidth.bottom).toPixel(resources).toFloat(),
            (radiusList[5] - borderWidth.right).toPixel(resources).toFloat(),
            (radiusList[6] - borderWidth.bottom).toPixel(resources).toFloat(),
            (radiusList[7] - borderWidth.left).toPixel(resources).toFloat()
        )

        /**
         * 背景色を描画するDrawable
         */
        val backgroundColorDrawable =
            if (radiusList.any { it > 0.dp }) {
                // Each radius pair is reduced by the border widths of its two edges, so the fill's
                // curve follows the inner edge of the border. For example, a 12dp radius with a
                // 2dp top and 4dp left border gives a top-left pair of 10dp and 8dp before pixel
                // conversion.
                GradientDrawable().apply {
                    setColor(color)
                    cornerRadii = contentRadiusArray
                }
            } else {
                // With no rounded corner, a plain ColorDrawable fills the inset bounds.
                ColorDrawable(color)
            }

        /**
         * 背景画像を描画するDrawable
         */
        val backgroundImageDrawable: Drawable? = if (imageBitmap != null) {
            // A single shared radius lets RoundedBitmapDrawable round the image, mixed radii clip
            // it through RoundClipLayerDrawable using the per-corner content radii, and all-zero
            // radii skip rounding.
            when {
                // すべて同じ場合
                radiusList.any { it > 0.dp } && radiusList.all { it == radiusList[0] } ->
                    RoundedBitmapDrawableFactory.create(resources, imageBitmap)
                        .also {
                            // One radius has to clear every edge, so borderWidth.max is subtracted
                            // instead of the per-edge widths.
                            it.setCornerRadius((radiusList[0] - borderWidth.max).toPixel(resources).toFloat())
                        }
                // 角丸が一部でも異なる場合
                radiusList.any { it > 0.dp } ->
                    RoundClipLayerDrawable(arrayOf(BitmapDrawable(resources, imageBitmap)))
                        .also {
                            it.setCornerRadii(contentRadiusArray)
                        }
                // 角丸を必要としない場合（面倒くさいことしなくていいのでよけておく）
                else ->
                    BitmapDrawable(resources, imageBitmap)
            }
        } else {
            // Null is filtered out before layering, so without an image the layer stack has only
            // two entries.
            null
        }

        // Equal edge widths let GradientDrawable draw the stroke, while differing widths need
        // StrokeDrawable, which takes one width per edge.
        val borderDrawable = if (borderWidth.areAllEdgeValuesSame) {
            GradientDrawable().apply {
                // GradientDrawable centres its stroke on a rect inset by half the stroke width,
                // which is why half the width is subtracted: an 8dp radius with a 2dp border
                // rounds at 7dp.
                setStroke(borderWidth.left.toPixel(resources), borderColor)
                // 半径から枠線幅の半分を引いた値で丸める
                cornerRadii = radiusList.map { (it - (borderWidth.left / 2)).toPixel(resources).toFloat() }.toFloatArray()
            }
        } else {
            StrokeDrawable().apply {
                setStroke(
                    borderWidth.left.toPixel(resources), borderWidth.top.toPixel(resources),
                    borderWidth.right.toPixel(resources), borderWidth.bottom.toPixel(resources),
                    borderColor
                )
                // StrokeDrawableには半径をそのまま渡す
                cornerRadii = radiusList.map { (it).toPixel(resources).toFloat() }.toFloatArray()
            }
        }

        /**
         * 背景色、背景画像、枠線を重ねるDrawable
         */
        val layerDrawable = LayerDrawable(
            arrayOf(backgroundColorDrawable, backgroundImageDrawable, borderDrawable).filterNotNull().toTypedArray()
        )
        // Layer 0 is always the fill. It and the image are inset by the border widths so they sit
        // inside the border, while the border layer keeps the full bounds and is drawn last, on
        // top.
        layerDrawable.setLayerInset(
            0,
            borderWidth.left.toPixel(resources), borderWidth.top.toPixel(resources),
            borderWidth.right.toPixel(resources), borderWidth.bottom.toPixel(resources)
        )
        // Index 1 is the image only when one exists; otherwise it is the border, which must not be
        // inset.
        backgroundImageDrawable?.also {
            layerDrawable.setLayerInset(
                1,
                borderWidth.left.toPixel(resources), borderWidth.top.toPixel(resources),
                borderWidth.right.toPixel(resources), borderWidth.bottom.toPixel(resources)
            )
        }
        return layerDrawable
    }

    /**
     * すべて角丸が等しい場合のbackgroundDrawable作成
     */
    fun createBackgroundDrawable(
        color: Int,
        imageBitmap: Bitmap?,
        borderColor: Int,
        borderWidth: RectDp,
        cornerRadius: Dp
    ): Drawable {
        // Repeats cornerRadius for all four corners.
        return createBackgroundDrawable(
            color, imageBitmap,
            borderColor, borderWidth,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
    }

    /**
     * view に background を設定する
     */
    fun loadBackground(
        target: View,
        coroutineScope: CoroutineScope,
        color: Int,
        imageUri: Uri,
        borderColor: Int,
        borderWidth: RectDp,
        cornerRadius: Dp
    ) {
        // Shows the fill and border at once, before any image arrives.
        target.background = createBackgroundDrawable(color, null, borderColor, borderWidth, cornerRadius)
        if (cornerRadius > 0.dp) {
            // Rounds the outline with the same radius, and clipToOutline clips the view's drawing
            // to it. Width and height are read when getOutline runs, so the outline follows layout
            // changes.
            target.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toPixel(resources).toFloat())
                }
            }
            target.clipToOutline = true
        } else {
            // Without a radius, the outline uses the view's bounds.
            target.outlineProvider = ViewOutlineProvider.BOUNDS
        }
        // allowHardware(false) keeps the result a software bitmap, because hardware bitmaps cannot
        // be drawn onto the software Canvas in createAdjustedBitmap.
        val request = ImageRequest.Builder(context)
            .data(imageUri.toString())
            .allowHardware(false)
            .target(object : Target {
                // Only success is handled, so on failure the fill-and-border background set above
                // stays.
                override fun onSuccess(result: Drawable) {
                    coroutineScope.launch {
                        loadBackgroundWhenStarted(
                            target, borderWidth,
                            result, color, borderColor, cornerRadius
                        )
                    }
                }
            })
            .build()
        // enqueue returns at once, and the returned disposable can cancel the request.
        val disposable = imageLoader.enqueue(request)

        // view が window に付着してからdetachを監視する
        target.doOnAttach {
            // request がすでに終了していた場合はdispose不要
            if (!disposable.isDisposed) {
                // detachのタイミングでdispose
                target.doOnDetach { disposable.dispose() }
            }
        }
    }

    /**
     * Runs in the coroutineScope passed to loadBackground.
     */
    private suspend fun loadBackgroundWhenStarted(
        view: View,
        borderWidth: RectDp,
        drawable: Drawable,
        color: Int,
        borderColor: Int,
        cornerRadius: Dp
    ) {
        // Nothing happens when the view has no lifecycle owner. whenStarted waits until the owner
        // is at least STARTED, so the view's width and height are read at that moment, not when
        // the request was made, and the whole background is rebuilt with the cropped image.
        view.findViewTreeLifecycleOwner()?.lifecycle?.whenStarted {
            view.background = createBackgroundDrawable(
                color, createAdjustedBitmap(view.width, view.height, drawable.toBitmap()),
                borderColor, borderWidth, cornerRadius
            )
        }
    }
}
