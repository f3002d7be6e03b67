/*
 * Draws text as a square QR code on a white box, sized by the point card appearance setting. The
 * chosen dp edge is converted to pixels with the current density, so the bitmap is encoded at the
 * size it is drawn; if encoding fails, a blank bitmap of the same size is shown instead.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.pointcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import li.yapp.sdk.features.atom.domain.entity.appearance.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
internal fun QRCode(
    text: String,
    size: PointCardItemAppearance.Size,
) {
    // The white background shows through the transparent blank bitmap used when encoding fails.
    Box(
        modifier = Modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        val density = LocalDensity.current
        // Each size gives width and height in dp, which toInt then truncates to whole pixels; for
        // example, Medium at density 2.0 becomes 208 by 208 pixels.
        val boxSize = when (size) {
            PointCardItemAppearance.Size.Small -> listOf(84.dp, 84.dp)
            PointCardItemAppearance.Size.Medium -> listOf(104.dp, 104.dp)
            PointCardItemAppearance.Size.Large -> listOf(124.dp, 124.dp)
        }
            .map { with(density) { it.toPx().toInt() } }
        // Falls back to an empty bitmap when the text cannot be encoded
        val bitmap = try {
            BarcodeEncoder().encodeBitmap(text, CodeType.QR.format, boxSize[0], boxSize[1])
        } catch (ex: WriterException) {
            Bitmap.createBitmap(boxSize[0], boxSize[1], Bitmap.Config.ARGB_8888)
        }

        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
        )
    }
}

@Composable
@Preview(name = "normal")
private fun Preview() {
    // Renders a sample link at the Medium size.
    QRCode(
        text = "https://app.example",
        size = PointCardItemAppearance.Size.Medium,
    )
}
