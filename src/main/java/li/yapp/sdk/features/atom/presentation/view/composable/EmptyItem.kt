/*
 * Shows a message as dark gray 14 sp text on a white rounded background, centered in a Box padded
 * 20 dp sideways and 40 dp vertically. A private preview renders it with sample text.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EmptyItem(
    modifier: Modifier,
    message: String
) {
    // Padding is chained after the caller's modifier, so it insets the content within whatever
    // size that modifier sets.
    Box(
        modifier = modifier.padding(
            horizontal = 20.dp,
            vertical = 40.dp
        ),
        contentAlignment = Alignment.Center,
    ) {
        // The background comes before the inner padding, so the white 40 dp rounded shape also
        // covers the 32 by 8 dp space around the text.
        Text(
            text = message,
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(40.dp)
                )
                .padding(
                    horizontal = 32.dp,
                    vertical = 8.dp
                ),
            color = Color.DarkGray,
            fontSize = 14.sp
        )
    }
}

@Preview
@Composable
private fun Preview() {
    EmptyItem(
        modifier = Modifier,
        message = "Preview"
    )
}
