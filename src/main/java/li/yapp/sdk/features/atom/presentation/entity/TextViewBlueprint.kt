package li.yapp.sdk.features.atom.presentation.entity

import android.content.Context
import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * A text in a box, with an optional icon beside it. [doAction] is run on a tap (none: not
 * tappable); [getMaxWidth] gives the text's greatest width from its parent's width.
 */
data class TextViewBlueprint(
    val textAppearance: Text,
    val text: String,
    val margin: RectDp,
    val padding: RectDp,
    val borderWidth: RectDp,
    val elevation: Dp,
    val backgroundColor: Int,
    val backgroundImageUri: Uri,
    val borderColor: Int,
    val cornerRadius: Dp,
    val iconImageUri: Uri = Uri.EMPTY,
    val iconPosition: IconPosition = IconPosition.Start,
    val iconMargin: Dp = Dp(0f),
    val doAction: ((Context) -> Unit)? = null,
    val getMaxWidth: ((Dp) -> Dp)? = null,
) : ViewBlueprint {
    enum class IconPosition { Start, End }
}
