/*
 * Renders a ButtonViewBlueprint as Compose content. A styled AtomContainer takes its background,
 * border, margin, padding, corner radius and elevation from the blueprint's appearance and pins
 * its content to the top. It wraps an AtomButton that is aligned by the appearance's button
 * alignment. The button's width follows the width setting. A click sends a LinkAction event,
 * carrying the blueprint's action and tracking data, to the AtomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ButtonViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.composable.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.getComposeAlignment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A builder that supports building views from [ButtonViewBlueprint]s.
 */
class ButtonViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
    backgroundLoader: BackgroundLoader
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {

    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Verify argument type
        if(blueprint !is ButtonViewBlueprint) {
            // Builders are looked up in a map keyed by blueprint class, as the view collector
            // does, so any other blueprint type reaching here ends composition with this
            // exception.
            throw InvalidParameterException("ButtonViewBuilder only supports ButtonViewBlueprint.")
        }

        // Create Compose view
        AtomContainer(
            modifier = modifier,
            contentAlignment = blueprint.appearance.buttonAlignment.getComposeAlignment(),
            background = blueprint.appearance.background,
            verticalAlignment = VerticalAlignment.Top,
            border = blueprint.appearance.border,
            margin = blueprint.appearance.margin,
            padding = blueprint.appearance.padding,
            cornerRadius = blueprint.appearance.cornerRadius,
            elevation = blueprint.appearance.elevation
        ) {
            // The button gets its own width modifier, separate from the container's modifier, so
            // width sizing applies only to the button inside the container.
            AtomButton(
                modifier = when (blueprint.appearance.buttonWidthSetting) {
                    // CONTENT sizes the button to its own measured width, and FULL stretches it
                    // across the container's available width.
                    ButtonBlockAppearance.ButtonWidthSetting.CONTENT -> Modifier.wrapContentWidth()
                    ButtonBlockAppearance.ButtonWidthSetting.FULL -> Modifier.fillMaxWidth()
                },
                buttonAppearance = blueprint.appearance.button,
                text = blueprint.text,
                icon = blueprint.icon,
                onClick = if (blueprint.action.hasAction) {
                    { atomInterface.event(AtomInterface.Event.LinkAction(blueprint.action, blueprint.eventTracking)) }
                } else {
                    // A null handler is passed when the action has no target, so no LinkAction
                    // event can be sent for this button.
                    null
                }
            )
        }
    }
}
