/*
 * Draws the fallback for a missing image: a box filled with the given color, shaped by the given
 * ratio, with the no-image icon centred inside it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Ratio

@Composable
fun AtomNoImage(
    modifier: Modifier = Modifier,
    color: Color,
    aspectRatio: Ratio,
) {
    // The box fills the space it is offered, narrowed by aspectRatio, and the color covers the
    // whole resulting area.
    Box(
        modifier
            .fillMaxSize()
            .background(color)
            .aspectRatio(aspectRatio.widthRatio),
        contentAlignment = Alignment.Center
    ) {
        // The icon is scaled to the box's width, with the box centring it vertically.
        Image(
            painterResource(id = R.drawable.ic_atom_no_image),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Sample placeholder for the IDE preview, in light gray with a 4:3 ratio.
    AtomNoImage(
        color = Color.LightGray,
        aspectRatio = Ratio(4f, 3f)
    )
}
