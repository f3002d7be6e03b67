/*
 * Draws three outlined text buttons that are identical except for their fixed heights of 56, 48
 * and 44 dp. Each public variant replaces missing background and border colors with transparent,
 * wraps the label in a Text, and passes everything to one private composable. That composable
 * builds the rounded shape, the enabled and disabled colors and the border, then lays out an
 * optional leading icon before the label. The previews at the end render sample setups of each
 * size.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R

/**
 * Tallest variant, 56 dp. A null background or border color becomes transparent, and a null text
 * color becomes Color.Unspecified.
 */
@Composable
fun LargeTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color?,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    textSize: TextUnit = 14.sp,
    textWeight: FontWeight? = FontWeight.Bold,
    onClick: () -> Unit,
) {
    // The fixed height is chained after the caller's modifier, so a height the caller already set
    // on that modifier constrains it first.
    val buttonModifier = modifier
        .height(56.dp)

    // Keeping a missing background transparent also keeps the disabled background invisible,
    // because the disabled color is derived from this value's alpha.
    val containerColor = backgroundColor ?: Color.Transparent
    // With a null border color and the default 0 dp width, no visible outline is drawn.
    val borderColorValue = borderColor ?: Color.Transparent

    BasicTextButton(
        modifier = buttonModifier,
        content = {
            Text(
                text = text,
                color = textColor ?: Color.Unspecified,
                fontSize = textSize,
                fontWeight = textWeight,
            )
        },
        icon = icon,
        iconColor = iconColor,
        enabled = enabled,
        containerColor = containerColor,
        borderColor = borderColorValue,
        borderWidthDp = borderWidth,
        onClick = onClick,
    )
}

/**
 * Same as LargeTextButton apart from its 48 dp height.
 */
@Composable
fun MediumTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color?,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    textSize: TextUnit = 14.sp,
    textWeight: FontWeight? = FontWeight.Bold,
    onClick: () -> Unit,
) {
    val buttonModifier = modifier
        .height(48.dp)

    val containerColor = backgroundColor ?: Color.Transparent
    val borderColorValue = borderColor ?: Color.Transparent

    BasicTextButton(
        modifier = buttonModifier,
        content = {
            Text(
                text = text,
                color = textColor ?: Color.Unspecified,
                fontSize = textSize,
                fontWeight = textWeight,
            )
        },
        icon = icon,
        iconColor = iconColor,
        enabled = enabled,
        containerColor = containerColor,
        borderColor = borderColorValue,
        borderWidthDp = borderWidth,
        onClick = onClick,
    )
}

/**
 * Same as LargeTextButton apart from its 44 dp height.
 */
@Composable
fun SmallTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color?,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    textSize: TextUnit = 14.sp,
    textWeight: FontWeight? = FontWeight.Bold,
    onClick: () -> Unit,
) {
    val buttonModifier = modifier
        .height(44.dp)

    val containerColor = backgroundColor ?: Color.Transparent
    val borderColorValue = borderColor ?: Color.Transparent
    BasicTextButton(
        modifier = buttonModifier,
        content = {
            Text(
                text = text,
                color = textColor ?: Color.Unspecified,
                fontSize = textSize,
                fontWeight = textWeight,
            )
        },
        icon = icon,
        iconColor = iconColor,
        enabled = enabled,
        containerColor = containerColor,
        borderColor = borderColorValue,
        borderWidthDp = borderWidth,
        onClick = onClick,
    )
}

/**
 * Shared body of the three sized buttons. The caller supplies the label as RowScope content so it
 * sits in the same row as the optional icon.
 */
@Composable
private fun BasicTextButton(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
    icon: Painter? = null,
    iconColor: Color? = null,
    enabled: Boolean = true,
    containerColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    borderWidthDp: Dp = 0.dp,
    onClick: () -> Unit,
) {
    // The disabled background keeps the hue and scales its alpha by 0.4, so an opaque white
    // background (alpha 1.0) becomes alpha 0.4. The content color is transparent, and the Text and
    // Icon set their own colors.
    val shape = RoundedCornerShape(4.dp)
    
    // Create colors
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = containerColor,
        contentColor = Color.Transparent,
        disabledBackgroundColor = containerColor.copy(alpha = containerColor.alpha * 0.4f)
    )
    
    // Create the border
    val border = BorderStroke(
        width = borderWidthDp,
        brush = SolidColor(borderColor)
    )
    
    // The border is built once and does not change with enabled, so a disabled button keeps its
    // full outline and only the fill fades.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = ButtonDefaults.ContentPadding,
    ) {
        // This 24 dp on each side adds to ButtonDefaults.ContentPadding. The row centers the icon
        // and label both across and down.
        Row(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon is optional. Its 8 dp end padding is the gap to the label, and the "icon"
            // test tag lets UI tests find it.
            if (icon != null) {
                Box(
                    modifier = Modifier.padding(end = 8.dp).semantics { testTag = "icon" }
                ) {
                    // A null content description leaves the icon out of accessibility
                    // announcements. An Unspecified tint draws the painter in its own colors.
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        tint = iconColor ?: Color.Unspecified,
                    )
                }
            }
            
            // The label is called after the icon, so the icon always leads.
            content()
        }
    }
}

@Preview
@Composable
private fun TestLargeTextButtonWithIcon() {
    // Shows a white background with no border, since the border falls back to transparent at 0 dp.
    LargeTextButton(
        text = "hoge",
        textColor = Color.Black,
        icon = painterResource(R.drawable.ic_arrow_right),
        backgroundColor = Color.White,
        onClick = {}
    )
}

@Preview
@Composable
private fun TestMediumTextButtonWithIcon() {
    // Disabled, so the preview shows the white background at 40% alpha with a 1 dp yellow outline.
    MediumTextButton(
        text = "hogehoge",
        textColor = Color.Black,
        enabled = false,
        icon = painterResource(R.drawable.ic_walk),
        iconColor = Color.Blue,
        backgroundColor = Color.White,
        borderColor = Color.Yellow,
        borderWidth = 1.dp,
        onClick = {}
    )
}

@Preview
@Composable
private fun TestSmallTextButton() {
    // Sets a 200 dp width on the caller's modifier. The 44 dp height is added after it, with a
    // thick 5 dp red border.
    SmallTextButton(
        modifier = Modifier
            .width(200.dp)
            .alpha(1f),
        text = "hoge",
        textColor = Color.White,
        backgroundColor = Color.Green,
        borderColor = Color.Red,
        borderWidth = 5.dp,
        onClick = {}
    )
}
