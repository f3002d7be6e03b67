/*
 * Loads the image at the given Uri with Coil, crossfading it in, and draws a different body for
 * each state of its painter. While loading, a Compose preview shows a labelled box in the no-image
 * color, while a running app only reserves space when the aspect ratio is fixed. On success the
 * image is drawn with a scale chosen by the trim type. On error, and only if the placeholder flag
 * is set, the caller's content slot is shown, or AtomNoImage if there is none.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
internal fun AtomImage(modifier: Modifier, uri: Uri, appearance: Image, margin: RectDp = RectDp.EMPTY, content: @Composable (BoxScope.() -> Unit)? = null) {
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(uri)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier.padding(margin),
        contentScale = ContentScale.FillHeight,
    ) {
        // AUTO carries no usable ratio, so placeholders fall back to a square Ratio(1f, 1f); only
        // the preview box and AtomNoImage use this value, since the other branches test for AUTO
        // themselves.
        val ratio = if (appearance.aspectRatio == Ratio.AUTO) Ratio(1f, 1f) else appearance.aspectRatio
        when(painter.state) {
            is AsyncImagePainter.State.Loading -> {
                // LocalInspectionMode is true inside Compose previews, where no real load can
                // finish, so a fixed sample box stands in; it reuses the caller's modifier, not a
                // fresh one.
                if (LocalInspectionMode.current) {
                    Box(
                        modifier
                            .fillMaxSize()
                            .aspectRatio(ratio.widthRatio)
                            .background(Color(appearance.noImageBackgroundColor)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "画像", color = Color.White, fontSize = 30.sp, textAlign = TextAlign.Center)
                    }
                }
                else if (appearance.aspectRatio != Ratio.AUTO) {
                    // With a fixed ratio an empty Spacer holds the image's final shape while it
                    // loads; with AUTO nothing is drawn until the load ends.
                    Spacer(
                        Modifier
                            .fillMaxSize()
                            .aspectRatio(appearance.aspectRatio.widthRatio)
                    )
                }
            }
            is AsyncImagePainter.State.Success -> {
                SubcomposeAsyncImageContent(
                    modifier = if (appearance.aspectRatio == Ratio.AUTO) {
                        Modifier
                    } else {
                        Modifier.aspectRatio(appearance.aspectRatio.widthRatio)
                    },
                    contentScale = when(appearance.trimType) {
                        Image.TrimType.Inscribed -> ContentScale.Fit
                        Image.TrimType.Circumscribed -> ContentScale.Crop
                    }
                )
            }
            is AsyncImagePainter.State.Error -> {
                if (appearance.showNoImagePlaceHolder) {
                    // A caller-supplied slot takes precedence over the default placeholder; when
                    // the flag is false the error state draws nothing.
                    if (content != null )
                        content()
                    else
                        AtomNoImage(
                            color = Color(appearance.noImageBackgroundColor),
                            aspectRatio = ratio
                        )
                }
            }
            else -> Unit
        }
    }
}
