/*
 * Renders a CarouselViewBlueprint as a Carousel and fills each child slot through the injected
 * builder map, keyed by the child blueprint's class. Each slot composes the builder's content with
 * the modifier the carousel supplies and the same AtomInterface, so child events reach the same
 * handler as the carousel's.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.Carousel
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A builder that supports building views from [CarouselViewBlueprint]s.
 */
class CarouselViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Verify argument type
        if(blueprint !is CarouselViewBlueprint) {
            throw InvalidParameterException("CarouselViewBuilder only supports CarouselViewBlueprint.")
        }

        // Create Compose view
        Carousel(
            modifier = modifier,
            blueprint = blueprint
        ) { childBlueprint, childModifier ->
            val builderProvider = builders[childBlueprint.javaClass]
            // The provider's get() is called each time this slot lambda runs, including on
            // recomposition.
            val builder = builderProvider?.get()
            // A child blueprint type with no registered builder composes nothing in its slot
            // instead of throwing.
            builder?.Content(childBlueprint, childModifier, atomInterface)
        }
    }
}
