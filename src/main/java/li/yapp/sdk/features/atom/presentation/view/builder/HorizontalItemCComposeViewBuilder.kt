/*
 * Supplies the Compose content for a HorizontalItemCViewBlueprint by handing it to the
 * HorizontalItemC composable. The ComposableViewBuilder base receives the context and the
 * lifecycle of the injected fragment view lifecycle owner.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.HorizontalItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalItemCComposeViewBuilder @Inject constructor(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner
) : ComposableViewBuilder(
    context = context,
    viewLifecycle = viewLifeCycleOwner.lifecycle
)  {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Any other blueprint type throws InvalidParameterException during composition, before
        // HorizontalItemC is reached.
        val localBlueprint = when (blueprint) {
            is HorizontalItemCViewBlueprint -> blueprint
            else -> throw InvalidParameterException(
                "HorizontalItemCComposeViewBuilder only supports HorizontalItemCViewBlueprint."
            )
        }

        // The caller's modifier and atom interface are passed through unchanged, so sizing comes
        // from the caller.
        HorizontalItemC(
            modifier = modifier,
            itemCViewBlueprint = localBlueprint,
            atomInterface = atomInterface,
        )
    }
}
