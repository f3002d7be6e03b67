package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import android.content.Context
import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.presentation.entity.TextViewBlueprint

/** A text in the box [box]. */
internal fun textBlueprint(text: String, appearance: Text, box: BlockAppearance, doAction: ((Context) -> Unit)? = null) =
    TextViewBlueprint(
        textAppearance = appearance,
        text = text,
        margin = box.margin,
        padding = box.padding,
        borderWidth = box.border.width,
        elevation = box.elevation,
        backgroundColor = box.background.color,
        backgroundImageUri = box.background.imageUri,
        borderColor = box.border.color,
        cornerRadius = box.cornerRadius,
        doAction = doAction,
    )

/** A button drawn as a text in the button's box, with its icon before the text. */
internal fun buttonTextBlueprint(text: String, icon: Uri, appearance: ButtonAppearance, doAction: ((Context) -> Unit)?) =
    textBlueprint(
        text,
        appearance.text,
        BlockAppearance(appearance.background, appearance.border, li.yapp.sdk.core.domain.util.RectDp.EMPTY, appearance.padding, appearance.cornerRadius, li.yapp.sdk.core.domain.util.Dp(0f)),
        doAction,
    ).copy(iconImageUri = icon, iconMargin = li.yapp.sdk.core.domain.util.Dp(4f))
