/*
 * Inflates the vertical item layout and fills it from a VerticalItemAViewBlueprint, with an image
 * stacked above text. The outer view carries margin, elevation, background, border and click
 * handling. The inner elementsContainer carries the content padding and, with a border and rounded
 * corners, a clip to the inner corner radius. Image loading and background loading are handed to
 * ImageLoader and BackgroundLoader, and taps are dispatched to atomInterface with the blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.ui.clicklisteners.DispatchingClickListener
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.databinding.ViewAtomVerticalItemABinding
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class VerticalItemAViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        container: ViewGroup?,
        index: Int,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View {
        if (blueprint !is VerticalItemAViewBlueprint) {
            throw InvalidParameterException("VerticalItemAViewBuilder only supports VerticalItemAViewBlueprint.")
        }

        // Inflated without a parent, so the root gets no layout params from the XML. That is why
        // layoutParamsHint is assigned next, before setMargin adjusts it.
        val binding = ViewAtomVerticalItemABinding.inflate(LayoutInflater.from(context))

        val collectionItemView = binding.root
        collectionItemView.layoutParams = layoutParamsHint
        collectionItemView.setMargin(blueprint.margin)
        // The outer view is padded only by the border width, so the content sits inside the
        // border. The blueprint padding goes to elementsContainer further down.
        collectionItemView.setPadding(blueprint.border.width)
        collectionItemView.elevation = blueprint.elevation.toPixel(collectionItemView.resources).toFloat()
        backgroundLoader.loadBackground(
            target = collectionItemView,
            coroutineScope = coroutineScope,
            color = blueprint.background.color,
            imageUri = blueprint.background.imageUri,
            borderColor = blueprint.border.color,
            borderWidth = blueprint.border.width,
            cornerRadius = blueprint.cornerRadius,
        )
        // With an action, taps go to atomInterface with the item's event.
        if (blueprint.action.hasAction) {
            // The enabled flag follows the action, so an item without an action is disabled and
            // has no click listener.
            collectionItemView.isEnabled = true
            collectionItemView.setOnClickListener(DispatchingClickListener(8, atomInterface, blueprint))
        } else {
            collectionItemView.isEnabled = false
            collectionItemView.setOnClickListener(null)
        }

        val elementsContainer = binding.elementsContainer
        // 親の高さが MATCH_PARENT の場合は elementsContainer も MATCH_PARENT にする
        if (layoutParamsHint.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            elementsContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // The content padding is applied inside the border and background, not on the outer view.
        elementsContainer.setPadding(blueprint.padding)

        // 枠線と角丸がある場合は、枠線の内側の角丸で elementsContainer をクリップする
        if (blueprint.border.width.isSet &&
            blueprint.cornerRadius > 0.dp
        ) {
            // The inner radius is the outer radius minus the smallest border width. For example, a
            // 12dp corner with border widths of at least 2dp clips at 10dp.
            val innerCornerRadius = blueprint.cornerRadius - blueprint.border.width.min
            elementsContainer.clipToRoundedCorner(innerCornerRadius.toPixel(elementsContainer.resources).toFloat())
        }

        val imageView = binding.image
        imageView.applyAppearance(blueprint.imageAppearance)
        imageView.setMargin(blueprint.imageViewMargin)
        imageLoader.loadImage(
            imageHolder = imageView,
            imageUri = blueprint.imageUri,
            showNoImagePlaceHolder = blueprint.imageAppearance.showNoImagePlaceHolder,
            noImageBackgroundColor = blueprint.imageAppearance.noImageBackgroundColor,
            fallbackAspectRatio = if (blueprint.imageAppearance.aspectRatio == Ratio.AUTO) Ratio(1.0f, 1.0f) else Ratio.AUTO,
        )

        val textView = binding.text
        textView.applyAppearance(blueprint.textAppearance)
        textView.setMargin(blueprint.textViewMargin)
        // The text is set as given. Unlike TextViewBuilder, no zero-width space is put in for
        // empty text.
        textView.text = blueprint.text

        // The same view as collectionItemView, now fully configured.
        return binding.root
    }
}
