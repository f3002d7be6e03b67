/*
 * Turns each emitted ViewBlueprint into a view, using a builder looked up by the blueprint's
 * class, and inserts it at index 0 of the fragment's root view group. A replaced view stays in
 * place until the new one is about to draw. The first view fades in from transparent instead.
 */
package li.yapp.sdk.features.atom.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

internal class AtomFragmentViewCollector(
    private val fragment: AtomFragment,
    private val view: View
) : FlowCollector<ViewBlueprint> {
    override suspend fun emit(value: ViewBlueprint) {
        // Get view builder
        val builderProvider = fragment.builders[value.javaClass]
        // A blueprint class with no registered builder gives no child, so the current view is left
        // unchanged.
        val builder = builderProvider?.get()

        // Build view
        val child = if (builder != null) {
            builder.build(
                value,
                null,
                -1,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ),
                fragment.viewLifecycleOwner.lifecycleScope,
                fragment.viewModel
            )
        } else {
            null
        }

        (view as? ViewGroup)?.let { parent ->
            if (child != null) {
                val currentChild = parent.getChildAt(0)

                // Add new view
                parent.addView(child, 0)

                // Schedule removal of current view
                if (currentChild != null) {
                    child.doOnPreDraw {
                        // Removing the old child only at pre-draw keeps it in the hierarchy until
                        // the new child has been measured and laid out.
                        parent.removeView(currentChild)
                    }
                } else {
                    // There is nothing underneath to cover, so the first view starts invisible and
                    // fades to full opacity once it is ready to draw.
                    child.alpha = 0.0f
                    child.doOnPreDraw {
                        child.animate().alpha(1.0f)
                    }
                }
            }
        }
    }
}
