package li.yapp.sdk.core.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.databinding.NavigationBarBinding

/**
 * An activity showing one screen of the app under the navigation bar.
 */
open class YLFragmentActivity : FragmentActivity() {
    /** The title the navigation bar shows instead of the activity's own title. */
    var navigationTitle: String? = null

    /**
     * Shows in [bar] the navigation bar of the screen that [root] forwards (ActionBarCustomize): the
     * screen's own, else the standard bar. [content] lies below the bar unless the screen lets the
     * bar lie over it.
     */
    fun showNavigationBar(root: YLRootFragment, bar: ViewGroup, content: View): Job = lifecycleScope.launch {
        launch {
            root.needsActionBarOverlap.collect { overlap ->
                content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (overlap) 0 else resources.getDimensionPixelSize(R.dimen.navigation_bar_height)
                }
            }
        }
        root.customActionBarCreator.collect { creator ->
            bar.removeAllViews()
            bar.addView(creator(bar, emptyList()) ?: standardNavigationBar(bar))
        }
    }

    /** The standard navigation bar: the appearance settings' colours, titled with [navigationTitle]. */
    private fun standardNavigationBar(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<NavigationBarBinding>(layoutInflater, R.layout.navigation_bar, parent, false)
        YLNavigationBar(this).draw(binding)
        return binding.root
    }
}
