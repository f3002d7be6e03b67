package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** An item's image: how it is fitted, its margin and its uri. */
internal class ItemImage(val appearance: Image, val margin: RectDp, val uri: Uri)

/** One of an item's texts: its look, its margin and the text. */
internal class ItemText(val appearance: Text, val margin: RectDp, val text: String)

/**
 * An item in its box: the image (if any) above the texts, or beside them when [horizontal]
 * (taking a third of the width). A tap reports the item's [action] when it has one, with the event it sends.
 */
@Composable
internal fun AtomItem(
    modifier: Modifier,
    margin: RectDp,
    border: Border,
    elevation: Dp,
    background: Background,
    cornerRadius: Dp,
    padding: RectDp,
    action: Action,
    eventTracking: EventAnalytics,
    atomInterface: AtomInterface,
    image: ItemImage?,
    texts: List<ItemText>,
    horizontal: Boolean = false,
) {
    AtomContainer(
        modifier = modifier,
        background = background,
        verticalAlignment = VerticalAlignment.Top,
        border = border,
        margin = margin,
        padding = padding,
        cornerRadius = cornerRadius,
        elevation = elevation,
        onClick = if (action.hasAction) ({ atomInterface.event(AtomInterface.Event.LinkAction(action, eventTracking)) }) else null,
    ) {
        val textColumn = @Composable { textModifier: Modifier ->
            Column(modifier = textModifier) {
                texts.forEach { AtomText(Modifier.fillMaxWidth().padding(it.margin), it.appearance, it.text) }
            }
        }
        if (horizontal && image != null) {
            Row(modifier = Modifier.fillMaxWidth()) {
                AtomImage(Modifier.weight(1f), image.uri, image.appearance, image.margin)
                textColumn(Modifier.weight(2f))
            }
        } else {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (image != null) AtomImage(Modifier.fillMaxWidth(), image.uri, image.appearance, image.margin)
                textColumn(Modifier.fillMaxWidth())
            }
        }
    }
}
