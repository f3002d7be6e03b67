/*
 * Wraps a Coil image loader to fill ImageViews and TextView icons from URIs. Each call builds an
 * ImageRequest with target callbacks, enqueues it and returns at once. The view changes later,
 * when the request succeeds or fails.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import coil.request.ImageRequest
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Ratio

/**
 * Loads the images of the view-based builders with the app's Coil image loader.
 */
class ImageLoader(private val context: Context, private val coilImageLoader: coil.ImageLoader) {
    enum class TextViewIconPosition { Start, End }

    /**
     * Loads [imageUri] into [imageHolder]. When it cannot be loaded, the no-image placeholder (on
     * [noImageBackgroundColor]) shows if [showNoImagePlaceHolder], sized to
     * [fallbackAspectRatio] unless that is AUTO.
     */
    fun loadImage(
        imageHolder: ImageView,
        imageUri: Uri,
        showNoImagePlaceHolder: Boolean,
        noImageBackgroundColor: Int,
        fallbackAspectRatio: Ratio,
    ) {
        val request = ImageRequest.Builder(context)
            .data(imageUri.takeUnless { it == Uri.EMPTY }?.toString())
            .target(
                onSuccess = { imageHolder.setImageDrawable(it) },
                onError = {
                    if (showNoImagePlaceHolder) {
                        imageHolder.setImageDrawable(noImage(noImageBackgroundColor))
                        if (fallbackAspectRatio != Ratio.AUTO) {
                            // The height is fixed only after layout, once the width is known. For
                            // example, a widthRatio of 1.5 makes a 300 px wide view 200 px high.
                            imageHolder.doOnLayout { view ->
                                view.updateLayoutParams { height = (view.width / fallbackAspectRatio.widthRatio).toInt() }
                            }
                        }
                    } else {
                        // Without the placeholder, a failed load clears any drawable left from
                        // earlier.
                        imageHolder.setImageDrawable(null)
                    }
                },
            )
            .build()
        coilImageLoader.enqueue(request)
    }

    /** Loads [uri] as the icon of [view], at the start or end of its text, as high as its text. */
    fun loadTextIcon(view: TextView, uri: Uri, position: TextViewIconPosition) {
        // An empty URI sends no request and leaves the view's current icons alone.
        if (uri == Uri.EMPTY) return
        val request = ImageRequest.Builder(context)
            .data(uri.toString())
            .target(onSuccess = { drawable ->
                val size = view.textSize.toInt()
                drawable.setBounds(0, 0, size, size)
                when (position) {
                    // Relative drawables follow layout direction. Each call sets all four slots,
                    // so it also removes any icon at the other end.
                    TextViewIconPosition.Start -> view.setCompoundDrawablesRelative(drawable, null, null, null)
                    TextViewIconPosition.End -> view.setCompoundDrawablesRelative(null, null, drawable, null)
                }
            })
            .build()
        coilImageLoader.enqueue(request)
    }

    /**
     * Builds the placeholder: the background colour, with the no-image mark centred on top when
     * the resource resolves.
     */
    private fun noImage(color: Int): Drawable {
        val mark = ContextCompat.getDrawable(context, R.drawable.ic_atom_no_image)
        return LayerDrawable(listOfNotNull(ColorDrawable(color), mark).toTypedArray()).apply {
            // Layer 1 exists only when the mark loaded, hence the check.
            if (mark != null) setLayerGravity(1, Gravity.CENTER)
        }
    }
}
