/*
 * Shows a horizontally scrolling row of atoms inside an AtomContainer. It first reserves space
 * with an empty placeholder box sized from a width hint, then crossfades to the real row once
 * content arrives. HorizontalScroll collects the blueprint's content flow and sets a visible flag,
 * and InnerHorizontalScroll lays the items out in a LazyRow that fades in once an item is placed.
 * The inner row provides its own HorizontalScrollState through LocalScrollState, so its items see
 * scrolling as in progress when this row or any parent is scrolling.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onPlaced
import kotlinx.coroutines.Dispatchers
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.HorizontalScrollViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.RecyclerViewScrollState
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalScrollState

@Composable
fun HorizontalScroll(
    modifier: Modifier,
    blueprint: HorizontalScrollViewBlueprint,
    createItem: @Composable (blueprint: ViewBlueprint, itemModifier: Modifier) -> Unit
) {
    // Holds null until the flow emits, and collection runs on Dispatchers.Default.
    val contentState = blueprint.content.collectAsState(null, Dispatchers.Default)
    val content = contentState.value
    // The flag is remembered and is only ever set to true here, so after the row has been shown it
    // stays shown.
    val visible = remember { mutableStateOf(false) }

    val scrollState = LocalScrollState.current
    // RecyclerView の先頭アイテムがスクロール中の間は visible にしない
    val isRecyclerViewFirstItemInProgress = scrollState is RecyclerViewScrollState &&
        scrollState.index == 0 &&
        scrollState.isScrollInProgress
    // If content arrives while the parent RecyclerView's item 0 is scrolling, the placeholder
    // stays until a later recomposition in which that scroll has stopped.
    if (content != null && isRecyclerViewFirstItemInProgress.not()) {
        visible.value = true
    }

    AtomContainer(
        modifier = modifier.fillMaxSize(),
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        content = {
            Crossfade(
                targetState = visible.value,
            ) { visible ->
                if (visible) {
                    // Reads the state again instead of the captured value so this lambda sees the
                    // latest content. In the hidden branch, a hint of 0.5 gives an aspect ratio of
                    // 2, so the placeholder's height is half its width.
                    contentState.value?.let { InnerHorizontalScroll(blueprint, it, createItem) }
                } else {
                    // 表示前はアイテム幅のヒントから求めた aspectRatio の空の Box を置く
                    Box(modifier = Modifier.aspectRatio(1 / blueprint.itemWidthFractionHint))
                }
            }
        }
    )

}

@Composable
private fun InnerHorizontalScroll(
    blueprint: HorizontalScrollViewBlueprint,
    content: HorizontalScrollViewBlueprint.Content,
    createItem: @Composable (blueprint: ViewBlueprint, itemModifier: Modifier) -> Unit
) {
    // This flag controls only the fade and is set by an item's onPlaced, so a row with no items
    // stays at alpha 0.
    val visible = remember { mutableStateOf(false) }
    val alpha by animateFloatAsState(
        if (visible.value) {
            1f
        } else {
            0f
        }
    )

    val scrollState = rememberLazyListState()

    val boundsInWindow = remember { mutableStateOf(Rect.Zero) }
    val parentScrollState = LocalScrollState.current
    val currentBoundsInWindow = boundsInWindow.value
    // Keyed on all three inputs, so descendants get a new HorizontalScrollState object only when
    // one of them changes.
    val currentScrollState = remember(
        scrollState.isScrollInProgress,
        currentBoundsInWindow,
        parentScrollState
    ) {
        // The row counts as scrolling if either its own LazyRow or an ancestor is scrolling.
        HorizontalScrollState(
            isScrollInProgress = scrollState.isScrollInProgress or parentScrollState.isScrollInProgress,
            containerBoundsInWindow = currentBoundsInWindow
        )
    }

    CompositionLocalProvider(
        LocalScrollState provides currentScrollState
    ) {
        // Only the top and bottom padding are applied to the row here, and the left and right
        // padding are added as spacers so they scroll with the items.
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .alpha(alpha)
                .padding(
                    top = content.padding.top.composeDp,
                    bottom = content.padding.bottom.composeDp
                )
                .onGloballyPositioned {
                    // Stores the row's window bounds cut down to the parent container's bounds.
                    // This changes currentBoundsInWindow and so rebuilds the provided scroll
                    // state.
                    boundsInWindow.value = it.boundsInWindow()
                        .intersect(parentScrollState.containerBoundsInWindow)
                },
            state = scrollState,
        ) {
            // With three items the row is: left padding, item 0, divider, item 1, divider, item 2,
            // right padding. A single item gets both the left and the right padding.
            itemsIndexed(content.items) { index, item ->
                if (index == 0) {
                    Spacer(
                        modifier = Modifier.width(width = content.padding.left.composeDp)
                    )
                } else {
                    Spacer(
                        modifier = Modifier.width(width = blueprint.dividerWidth.composeDp)
                    )
                }
                // With itemWidthFraction 0.8, each item is 80% of the row's width, so part of the
                // next item shows at the edge.
                createItem(
                    item.blueprint,
                    Modifier.fillParentMaxWidth(fraction = content.itemWidthFraction)
                        .wrapContentHeight()
                        .onPlaced { visible.value = true }
                )
                if (index == content.items.size - 1) {
                    Spacer(
                        modifier = Modifier.width(width = content.padding.right.composeDp)
                    )
                }
            }
        }
    }
}
