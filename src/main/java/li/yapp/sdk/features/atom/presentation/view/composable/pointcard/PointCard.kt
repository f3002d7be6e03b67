/*
 * Shows a boxed point card whose content follows a card-number flow, where a null number means the
 * signed-out state.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.pointcard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.PointCardViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem

/**
 * The member's card number as a QR code with the number under it; while there is none, the
 * signed-out message.
 */
@Composable
fun PointCard(modifier: Modifier, blueprint: PointCardViewBlueprint) {
    // Collection starts at null, so the signed-out message shows until the flow emits a number,
    // and again whenever it emits null.
    val cardNumber = blueprint.cardNumber.collectAsState(initial = null).value
    val box = blueprint.appearance.box
    AtomContainer(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
        background = box.background,
        verticalAlignment = VerticalAlignment.Top,
        border = box.border,
        margin = box.margin,
        padding = box.padding,
        cornerRadius = box.cornerRadius,
        elevation = box.elevation,
    ) {
        if (cardNumber == null) {
            EmptyItem(Modifier, blueprint.signedOutMessage)
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The same string goes to QRCode with the appearance size and is printed as text
                // below it; the column centers both horizontally.
                QRCode(cardNumber, blueprint.appearance.size)
                AtomText(appearance = blueprint.appearance.text, text = cardNumber)
            }
        }
    }
}
