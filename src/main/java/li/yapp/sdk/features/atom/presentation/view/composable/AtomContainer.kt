/*
 * A composable box that draws a margin, shadow, rounded background, border and padding around any
 * content, and can be made tappable. The modifiers are chained in a fixed order, with one shape
 * shared by all of them. An outer Box places the background image and the padded inner Box. The
 * inner Box holds the content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * The box blocks and items are drawn in: outside [margin], a shadow of [elevation], rounded
 * corners, the background (colour, then image), the border, and inside the border [padding]
 * around [content]. [contentAlignment] places the content; without it, it sits at the start, as
 * high as [verticalAlignment] says. With [onClick] the box is tappable.
 */
@Composable
fun AtomContainer(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment? = null,
    background: Background,
    verticalAlignment: VerticalAlignment,
    border: Border,
    margin: RectDp,
    padding: RectDp,
    cornerRadius: Dp,
    elevation: Dp,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // One shape is shared by the shadow, clip, background and border, so all four round their
    // corners alike.
    val shape = RoundedCornerShape(cornerRadius.composeDp)
    // Order matters here: the margin comes first, so the shadow and clip fall inside it, and the
    // clip keeps the background and image within the rounded corners.
    var boxModifier = modifier
        .padding(margin)
        .shadow(elevation.composeDp, shape)
        .clip(shape)
        .background(Color(background.color), shape)
    if (border.width.isSet) {
        // Compose draws a border of a single width, so the widest side is used. For example, sides
        // of 1, 2, 1 and 1 dp draw a 2 dp border all round.
        boxModifier = boxModifier.border(border.width.max.composeDp, Color(border.color), shape)
    }
    if (onClick != null) {
        // Clickable is added after the clip, so the touch ripple stays inside the rounded shape.
        boxModifier = boxModifier.clickable(onClick = onClick)
    }
    Box(
        modifier = boxModifier,
        contentAlignment = contentAlignment ?: when (verticalAlignment) {
            VerticalAlignment.Top -> Alignment.TopStart
            VerticalAlignment.Center -> Alignment.CenterStart
            VerticalAlignment.Bottom -> Alignment.BottomStart
        },
    ) {
        // The image is drawn first in the box, cropped to fill it, so it lies above the background
        // colour and below the content.
        if (background.imageUri != Uri.EMPTY) {
            AsyncImage(
                model = background.imageUri,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // The inner padding adds each side's border width to the padding, so the content clears
        // the border.
        Box(modifier = Modifier.padding(border.width + padding), contentAlignment = contentAlignment ?: Alignment.TopStart) {
            content()
        }
    }
}

/**
 * Previews a light grey box with a 1 dp dark border, 8 dp margin, padding and corners, and a 2 dp
 * shadow.
 */
@Preview
@Composable
private fun Preview() {
    AtomContainer(
        background = Background(android.graphics.Color.LTGRAY, Uri.EMPTY),
        verticalAlignment = VerticalAlignment.Top,
        border = Border(android.graphics.Color.DKGRAY, RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
        margin = RectDp(8.dp, 8.dp, 8.dp, 8.dp),
        padding = RectDp(8.dp, 8.dp, 8.dp, 8.dp),
        cornerRadius = 8.dp,
        elevation = 2.dp,
        content = ComposableSingletonsAtomContainerKt.previewContent,
    )
}
