/*
 * Shows a full-screen loading indicator, of the variant with a navigation bar, through the
 * Compose-based builder base class. Content ignores its blueprint, modifier and atomInterface and
 * renders the same LoadingScreen every time.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The lifecycle given to the base class is the one from the lifecycle owner injected with the
 * FragmentViewLifecycleOwner qualifier.
 */
class ProgressViewBuilder(context: Context, @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner) : ComposableViewBuilder(
    context,
    viewLifeCycleOwner.lifecycle,
) {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        LoadingScreen(type = LoadingScreenType.ScreenWithNavigationBar)
    }
}
