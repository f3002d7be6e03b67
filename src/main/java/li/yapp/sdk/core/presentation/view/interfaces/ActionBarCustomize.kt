/*
 * Lets a screen expose, as flows, a builder of a custom action bar view and whether that bar
 * overlaps content.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.core.presentation.util.YLNavigationBar

interface ActionBarCustomize {

    val customActionBarCreator: Flow<((ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View?)>
        get() = flowOf(defaultActionBarCreator)
    val needsActionBarOverlap: Flow<Boolean>
        get() = flowOf(false)

    companion object {
        // Ignores both arguments and yields no view; it is the single value the default creator
        // flow emits.
        val defaultActionBarCreator : ((ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View?) = { _, _ -> null }
    }
}
