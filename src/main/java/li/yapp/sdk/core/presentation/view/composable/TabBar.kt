/*
 * Draws a horizontal tab bar in which each tab takes an equal share of the width. StateFullTabBar
 * owns the selected index and marks each blueprint as selected or not. It then hands the list to
 * StatelessTabBar, which only lays the tabs out and passes the callback down to one of two item
 * composables chosen by the animation type. A selection travels up from an item to the caller's
 * onSelectTab and comes back down as new isSelected flags.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint

/**
 * Keeps the selected tab itself. Selecting a tab reports the index to onSelectTab, then moves the
 * highlight to it when onSelectTab shows that tab's screen (true).
 */
@Composable
fun StateFullTabBar(
    tabs: List<TabItemBluePrint>,
    color: Color,
    animationType: TabBarAnimationType,
    onSelectTab: (index: Int) -> Boolean,
) {
    // rememberSaveable keeps the index across configuration changes. It starts at 0, so the tab
    // whose index is 0 is highlighted before any choice is made.
    var selectedIndex by rememberSaveable { mutableStateOf(0) }
    // Matching uses tab.index, not list position. With selectedIndex 2, only the blueprint whose
    // index is 2 is copied with isSelected true, and the caller's list is left unchanged.
    StatelessTabBar(
        tabs = tabs.map { tab ->
            tab.copy(
                isSelected = selectedIndex == tab.index
            )
        },
        animationType = animationType,
        color = color,
        onSelectTab = { index ->
            if (onSelectTab(index)) selectedIndex = index
        },
    )
}

@Composable
private fun StatelessTabBar(
    modifier: Modifier = Modifier,
    tabs: List<TabItemBluePrint>,
    animationType: TabBarAnimationType,
    color: Color,
    onSelectTab: (index: Int) -> Unit,
) {
    // The row fills its parent in both directions and aligns items to the top, so the parent
    // decides the bar's height.
    Row(
        modifier = modifier
            .background(color)
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalAlignment = Alignment.Top
    ) {
        // Each item gets weight 1f, so four tabs each take a quarter of the width. The animation
        // type applies to all tabs alike.
        tabs.forEach { tab ->
            when (animationType) {
                TabBarAnimationType.NONE -> StateFulTabItem(
                    modifier = Modifier
                        .weight(1f),
                    item = tab,
                    onSelectTab = onSelectTab
                )
                TabBarAnimationType.SCALE -> StateFulScaleAnimationTabItem(
                    modifier = Modifier
                        .weight(1f),
                    item = tab,
                    onSelectTab = onSelectTab
                )
            }
        }
    }
}
