/*
 * Shows a video placeholder by passing the URI and image appearance to AtomImage along with a
 * content block. That block fills its parent box with the appearance's no-image background colour.
 * Unless hideIcon is set, it also centres a cropped no-image video icon on that colour.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.Image as AtomImageAppearance

/**
 * hideIcon defaults to false, so callers get the icon unless they turn it off.
 */
@Composable
internal fun AtomVideoPlaceHolder(
    modifier: Modifier,
    placeHolderAppearance: AtomImageAppearance,
    placeHolderUri: Uri,
    hideIcon: Boolean = false
) {
    // AtomImage takes the URI before the appearance, the reverse of this function's own parameter
    // order.
    AtomImage(
        modifier,
        placeHolderUri,
        placeHolderAppearance,
    ) {
        // matchParentSize makes this layer cover the surrounding box exactly. With hideIcon, only
        // the no-image background colour shows.
        Box(
            modifier = Modifier.matchParentSize().background(Color(placeHolderAppearance.noImageBackgroundColor)),
            contentAlignment = Alignment.Center,
            content = {
                if (hideIcon) return@Box
                Image(
                    painter = painterResource(id = R.drawable.ic_atom_video_no_image),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
        )
    }
}
