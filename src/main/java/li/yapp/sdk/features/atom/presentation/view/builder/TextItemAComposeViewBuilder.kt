/*
 * Renders a TextItemA blueprint with Compose by handing the modifier, the blueprint and
 * atomInterface unchanged to the TextItemA composable. The base class receives the lifecycle of
 * the lifecycle owner injected with the FragmentViewLifecycleOwner qualifier.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.TextItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class TextItemAComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
    backgroundLoader: BackgroundLoader,
) : ComposableViewBuilder(
    context,
    viewLifeCycleOwner.lifecycle,
) {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Only TextItemAViewBlueprint is accepted. Any other blueprint throws
        // InvalidParameterException during composition instead of rendering nothing, and the smart
        // cast that follows lets TextItemA receive the narrowed type.
        if (blueprint !is TextItemAViewBlueprint) {
            throw InvalidParameterException("TextItemAComposeViewBuilder only supports TextItemAViewBlueprint.")
        }
        TextItemA(modifier, blueprint, atomInterface)
    }
}
