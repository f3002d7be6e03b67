/*
 * Draws a tappable button inside AtomContainer with its content centred. The button takes no
 * margin or shadow of its own. It shows the label after an optional icon loaded with Coil.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * A button: its [text], after its [icon] when there is one, in the button's box. Without
 * [onClick] it cannot be tapped.
 */
@Composable
fun AtomButton(
    modifier: Modifier,
    buttonAppearance: ButtonAppearance,
    text: String,
    icon: Uri,
    onClick: (() -> Unit)?,
) {
    // Margin and elevation are fixed at none, so only the button appearance's background, border,
    // padding and corners shape the box.
    AtomContainer(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        background = buttonAppearance.background,
        verticalAlignment = VerticalAlignment.Center,
        border = buttonAppearance.border,
        margin = li.yapp.sdk.core.domain.util.RectDp.EMPTY,
        padding = buttonAppearance.padding,
        cornerRadius = buttonAppearance.cornerRadius,
        elevation = li.yapp.sdk.core.domain.util.Dp(0f),
        onClick = onClick,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Uri.EMPTY means no icon, so no image slot and no gap are reserved.
            if (icon != Uri.EMPTY) {
                // The icon's side equals the label's font size, turned from sp to dp with the
                // current density, so it scales with the user's font setting. For example, 14 sp
                // at scale 1 gives 14 dp.
                val iconSize = with(LocalDensity.current) { buttonAppearance.text.font.size.composeSp.toDp() }
                AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(iconSize))
                // The 4 dp gap is added only when there is an icon.
                Spacer(modifier = Modifier.width(4.dp))
            }
            AtomText(appearance = buttonAppearance.text, text = text)
        }
    }
}
