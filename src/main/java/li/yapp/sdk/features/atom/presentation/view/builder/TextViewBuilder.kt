/*
 * Builds a plain TextView from a TextViewBlueprint. It applies text styling, margins and padding,
 * elevation, a background with border and corner radius, an optional icon beside the text, an
 * optional tap action and an optional width cap. Background and icon loading are handed to
 * BackgroundLoader and ImageLoader, and the background loader gets the caller's coroutineScope.
 * The width cap can only be set after layout, because it depends on the parent's measured width.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.extension.enableRippleEffect
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.features.atom.presentation.entity.TextViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class TextViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
): ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        container: ViewGroup?,
        index: Int,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View {
        // Any other blueprint type is a caller error and throws instead of producing a view.
        if (blueprint !is TextViewBlueprint) {
            throw InvalidParameterException("TextViewBuilder only supports TextViewBlueprint.")
        }

        return TextView(context).also { view ->
            view.layoutParams = layoutParamsHint
            view.applyAppearance(blueprint.textAppearance)
            // text が空の場合は ZERO WIDTH SPACE (U+200B) を入れておきます。
            view.text = blueprint.text.ifEmpty { "\u200B" }

            view.setMargin(blueprint.margin)
            // The border width is added to the padding so the text starts inside the border that
            // the background loader draws.
            view.setPadding(blueprint.padding + blueprint.borderWidth)
            // The blueprint elevation is converted to pixels with this view's resources, because
            // View.elevation takes pixels.
            view.elevation = blueprint.elevation.toPixel(view.resources).toFloat()
            backgroundLoader.loadBackground(
                target = view,
                coroutineScope = coroutineScope,
                color = blueprint.backgroundColor,
                imageUri = blueprint.backgroundImageUri,
                borderColor = blueprint.borderColor,
                borderWidth = blueprint.borderWidth,
                cornerRadius = blueprint.cornerRadius,
            )
            imageLoader.loadTextIcon(
                view,
                blueprint.iconImageUri,
                when (blueprint.iconPosition) {
                    TextViewBlueprint.IconPosition.Start -> ImageLoader.TextViewIconPosition.Start
                    TextViewBlueprint.IconPosition.End -> ImageLoader.TextViewIconPosition.End
                },
            )
            // The gap between the icon and the text, in pixels.
            view.compoundDrawablePadding = blueprint.iconMargin.toPixel(view.resources)
            val doAction = blueprint.doAction
            // The listener and the ripple are set only when an action exists. Without an action
            // the TextView keeps its default state and does not react to taps.
            if (doAction != null) {
                view.setOnClickListener { doAction(view.context) }
                view.enableRippleEffect()
            }
            // 親ビューの幅から最大幅を求めて設定します。
            blueprint.getMaxWidth?.let { getMaxWidth ->
                view.doOnLayout {
                    // The parent's pixel width is converted to Dp, passed to getMaxWidth, and the
                    // result is converted back to pixels. The parent is then asked to lay out
                    // again, because maxWidth changes after the pass that triggered this. The cast
                    // requires the parent to be a View.
                    view.maxWidth = getMaxWidth(Dp.fromPixel(view.resources, (view.parent as View).width)).toPixel(view.resources)
                    view.parent.requestLayout()
                }
            }
        }
    }
}
