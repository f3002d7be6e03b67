package li.yapp.sdk.core.presentation.view.util.binding

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/** Loads the image at [url] into [imageView]; an empty url clears it. */
fun loadImage(imageView: ImageView, url: String) {
    if (url.isEmpty()) {
        imageView.setImageDrawable(null)
        return
    }
    Glide.with(imageView).load(url).into(imageView)
}

/** Draws [view]'s text in [style] (a Typeface style: NORMAL, BOLD, ITALIC or BOLD_ITALIC). */
fun setTextStyle(view: TextView, style: Int) {
    view.setTypeface(view.typeface, style)
}
