/*
 * Renders a HorizontalScrollViewBlueprint through the HorizontalScroll composable. Each child is
 * built by the composable builder registered for that child's blueprint class. The injected map
 * holds providers keyed by concrete blueprint class, so a builder is obtained only when an item is
 * composed.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import javax.inject.Inject
import javax.inject.Provider
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.HorizontalScrollViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.HorizontalScroll
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalScrollViewBuilder @Inject constructor(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>
) : ComposableViewBuilder(
    context = context,
    viewLifecycle = viewLifeCycleOwner.lifecycle,
) {

    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Blueprints of any other type throw InvalidParameterException here.
        val localBlueprint = when (blueprint) {
            is HorizontalScrollViewBlueprint -> blueprint
            else -> throw InvalidParameterException(
                "HorizontalScrollViewBuilder only supports HorizontalScrollViewBlueprint."
            )
        }

        // Lookup uses the item's exact javaClass. An item whose class has no entry in the map is
        // skipped and renders nothing.
        HorizontalScroll(
            modifier = modifier,
            blueprint = localBlueprint,
            createItem = { blueprint, modifier ->
                builders[blueprint.javaClass]?.get()?.Content(
                    blueprint,
                    modifier,
                    atomInterface,
                )
            },
        )
    }

}
