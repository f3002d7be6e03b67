/*
 * Builds an inflated Android view for a HorizontalItemBViewBlueprint, with an image and two text
 * views. build first checks the blueprint type. It then styles the root: layout params, margin,
 * border padding, elevation, background and click handling. After that it styles the inner
 * elements container, and last the image and both texts. Background loading runs in the injected
 * fragment view lifecycle scope.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.FILL_PARENT
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.clicklisteners.DispatchingClickListener
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleScope
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.databinding.ViewAtomHorizontalItemBBinding
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalItemBViewBuilder @Inject constructor(
    private val context: Context,
    @FragmentViewLifecycleScope private val viewLifecycleScope: LifecycleCoroutineScope,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        container: ViewGroup?,
        index: Int,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        // Only HorizontalItemBViewBlueprint is accepted; any other type throws
        // InvalidParameterException before anything is inflated.
        val localBlueprint = when (blueprint) {
            is HorizontalItemBViewBlueprint -> blueprint
            else -> throw InvalidParameterException(
                "HorizontalItemBViewBuilder only supports HorizontalItemBViewBlueprint."
            )
        }

        // Inflated without a parent, so the root has no layout params of its own until the hint is
        // assigned below.
        val binding = ViewAtomHorizontalItemBBinding.inflate(LayoutInflater.from(context))

        binding.root.apply {
            this.layoutParams = layoutParamsHint
            this.setMargin(localBlueprint.margin)
            // Padding by the border width insets the children by the same width that
            // loadBackground receives for the border.
            this.setPadding(localBlueprint.border.width)
            // Elevation is converted to pixels with this view's resources, because View.elevation
            // is in pixels.
            this.elevation = localBlueprint.elevation.toPixel(resources).toFloat()

            backgroundLoader.loadBackground(
                target = this,
                coroutineScope = viewLifecycleScope,
                color = localBlueprint.background.color,
                imageUri = localBlueprint.background.imageUri,
                borderColor = localBlueprint.border.color,
                borderWidth = localBlueprint.border.width,
                cornerRadius = localBlueprint.cornerRadius
            )

            // The click listener is built from the constant 3, the atom interface and the
            // blueprint.
            if (localBlueprint.action.hasAction) {
                this.isEnabled = true
                this.setOnClickListener(DispatchingClickListener(3, atomInterface, localBlueprint))
            } else {
                // Without an action the root is disabled and any listener is cleared.
                this.isEnabled = false
                this.setOnClickListener(null)
            }
        }

        binding.elementsContainer.apply {
            // FILL_PARENT equals MATCH_PARENT: if the root must fill its parent's height, the
            // inner container is stretched as well.
            if (layoutParamsHint.height == FILL_PARENT)
                this.updateLayoutParams { this.height = FILL_PARENT }
            this.setPadding(localBlueprint.padding)
            // Clips only when a border is set and the corner is rounded. The radius is reduced by
            // the border's min width, so an 8dp corner with a 2dp min border clips at 6dp before
            // conversion to pixels.
            if (localBlueprint.border.width.isSet && localBlueprint.cornerRadius > 0.dp)
                this.clipToRoundedCorner((localBlueprint.cornerRadius - localBlueprint.border.width.min).toPixel(this.resources).toFloat())
        }

        binding.image.apply {
            this.applyAppearance(localBlueprint.imageAppearance)
            this.setMargin(localBlueprint.imageViewMargin)
            imageLoader.loadImage(
                imageHolder = this,
                imageUri = localBlueprint.imageUri,
                showNoImagePlaceHolder = localBlueprint.imageAppearance.showNoImagePlaceHolder,
                noImageBackgroundColor = localBlueprint.imageAppearance.noImageBackgroundColor,
                fallbackAspectRatio = if (localBlueprint.imageAppearance.aspectRatio == Ratio.AUTO) {
                    Ratio(1f, 1f)
                } else {
                    Ratio.AUTO
                }
            )
        }

        // Each text view gets its appearance, then its margin, then its text.
        binding.text1.apply {
            this.applyAppearance(localBlueprint.text1Appearance)
            this.setMargin(localBlueprint.textView1Margin)
            this.text = localBlueprint.text1
        }
        binding.text2.apply {
            this.applyAppearance(localBlueprint.text2Appearance)
            this.setMargin(localBlueprint.textView2Margin)
            this.text = localBlueprint.text2
        }

        return binding.root
    }
}
