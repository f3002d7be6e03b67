/*
 * Draws one tab of a tab bar from a TabItemBluePrint: a full-height box with its title centred and
 * styled by the blueprint's selected flag. The scaling variant reuses the plain tab and animates
 * its size, and both report taps by the blueprint's index.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint

/**
 * A tab that shows its title, full and bold when selected, faded otherwise.
 */
@Composable
fun StateFulTabItem(
    modifier: Modifier,
    item: TabItemBluePrint,
    onSelectTab: (index: Int) -> Unit,
) {
    // Taps pass item.index, not a list position, so the caller must map the index back to its tab.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable { onSelectTab(item.index) },
        contentAlignment = Alignment.Center,
    ) {
        // Selected titles are bold at full opacity, and unselected ones are normal weight at 60%.
        Text(
            text = item.title,
            color = Color.White,
            fontWeight = if (item.isSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.alpha(if (item.isSelected) 1f else 0.6f),
        )
    }
}

/**
 * The same tab, whose selected state grows the title.
 */
@Composable
fun StateFulScaleAnimationTabItem(
    modifier: Modifier,
    item: TabItemBluePrint,
    onSelectTab: (index: Int) -> Unit,
) {
    // A selected title animates from 1 to 1.2, 20% larger, and shrinks back when deselected.
    val scale by animateFloatAsState(if (item.isSelected) 1.2f else 1f, label = "tabScale")
    StateFulTabItem(
        modifier = modifier.scale(scale),
        item = item,
        onSelectTab = onSelectTab,
    )
}
