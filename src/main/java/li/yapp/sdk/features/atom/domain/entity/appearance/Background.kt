package li.yapp.sdk.features.atom.domain.entity.appearance

import android.net.Uri

/** A colour, with an image drawn over it when [imageUri] is not empty. */
data class Background(val color: Int, val imageUri: Uri) {
    companion object {
        val EMPTY = Background(0, Uri.EMPTY)
    }
}
