/*
 * Inflates and styles the view-based form of a HorizontalItemCViewBlueprint, made of an image and
 * three text views. The steps run in a fixed order: a type check, then root setup, then the
 * elements container, then the image, then the three texts. The root receives the layout params
 * hint, margins, border padding, elevation, a background loaded in the fragment view lifecycle
 * scope, and an optional click listener.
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
import li.yapp.sdk.databinding.ViewAtomHorizontalItemCBinding
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalItemCViewBuilder @Inject constructor(
    private val context: Context,
    @FragmentViewLifecycleScope private val viewLifecycleScope: LifecycleCoroutineScope,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        container: ViewGroup?,
        index: Int,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        // Rejects every blueprint except HorizontalItemCViewBlueprint with
        // InvalidParameterException, before inflation.
        val localBlueprint = when (blueprint) {
            is HorizontalItemCViewBlueprint -> blueprint
            else -> throw InvalidParameterException(
                "HorizontalItemCViewBuilder only supports HorizontalItemCViewBlueprint."
            )
        }

        // No parent is passed to inflate, which is why layoutParamsHint is assigned to the root
        // directly.
        val binding = ViewAtomHorizontalItemCBinding.inflate(LayoutInflater.from(context))

        binding.root.apply {
            this.layoutParams = layoutParamsHint
            this.setMargin(localBlueprint.margin)
            // Insets the children by the border width, the same value handed to loadBackground for
            // the border.
            this.setPadding(localBlueprint.border.width)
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

            // A blueprint action enables the root and attaches a DispatchingClickListener built
            // with the constant 4.
            if (localBlueprint.action.hasAction) {
                this.isEnabled = true
                this.setOnClickListener(DispatchingClickListener(4, atomInterface, localBlueprint))
            } else {
                // With no action the root stays disabled and has no listener.
                this.isEnabled = false
                this.setOnClickListener(null)
            }
        }
        binding.elementsContainer.apply {
            // When the hint asks for full parent height, the inner container also fills the root's
            // height.
            if (layoutParamsHint.height == FILL_PARENT)
                this.updateLayoutParams { this.height = FILL_PARENT }
            this.setPadding(localBlueprint.padding)
            // Needs both a set border width and a corner radius above 0dp. The clip radius is
            // cornerRadius minus the border's min width, so 10dp minus 3dp gives a 7dp radius,
            // which is then converted to pixels.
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
        // Each of the three text views is set up with its appearance, margin and text, in that
        // order.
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
        binding.text3.apply {
            this.applyAppearance(localBlueprint.text3Appearance)
            this.setMargin(localBlueprint.textView3Margin)
            this.text = localBlueprint.text3
        }

        return binding.root
    }
}
