/*
 * Renders a carousel block as a horizontal pager, with optional looping, arrow buttons, a page
 * indicator and timed auto scroll. Carousel collects the blueprint's content flow and sizes pages
 * from the measured pager width. It hands each page's item to the caller's createItem through the
 * private Pager, which wraps HorizontalPager and can scale side pages. Looping works by starting
 * far from page zero and mapping each page back to an item index with pagePositionToItemPosition,
 * which the page factory and the position tracker both use. A PagerScroller is rebuilt on every
 * size change and serves both arrows and the auto scroll effect.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import kotlin.math.absoluteValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalScrollState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Carousel(
    modifier: Modifier,
    blueprint: CarouselViewBlueprint,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit
) {
    // Top and bottom padding are left out of the container's padding. They are added to each item
    // and arrow button instead, and used to shift the indicator, so the pages' scaling and
    // clipping cover the full padded height.
    val verticalPaddingTop = blueprint.padding.top
    val verticalPaddingBottom = blueprint.padding.bottom

    AtomContainer(
        modifier = Modifier
            .fillMaxWidth(),
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp(
            left = blueprint.padding.left,
            right = blueprint.padding.right
        ),
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation
    ) {
        // Until the flow emits, content is an empty list with a width fraction of 1, so looping,
        // arrows and indicator are all off on the first composition.
        val content = blueprint.content.collectAsState(
            initial = CarouselViewBlueprint.Content(emptyList(), 1f)
        )
        // Looping needs at least two items, so a single looping item behaves like a plain one.
        val isLoopEnabled = blueprint.loopEnabled && content.value.items.size > 1
        val (firstItemPosition, lastItemPosition) = if (isLoopEnabled) {
            // With looping, the pager has 32767 pages and starts at 16383, so about 16383 swipes
            // fit in each direction before an end is reached.
            listOf(Short.MAX_VALUE / 2, Short.MAX_VALUE.toInt())
        } else {
            // Without looping, pages map one to one onto items, starting at 0.
            listOf(0, content.value.items.size)
        }
        // Keyed on the content value, so each new emission resets the pager to firstItemPosition.
        // The saver keeps the page across saved state only while the content is unchanged.
        val pagerState = rememberSaveable(content.value, saver = PagerState.Saver) {
            PagerState(firstItemPosition)
        }
        // Stays null until the pager is first measured. Until then, arrow clicks and auto scroll
        // do nothing.
        val pagerScroller = remember { mutableStateOf<PagerScroller?>(null) }
        // Holds the item index, not the page, of the current page. The arrows' enabled state and
        // the indicator read it.
        val currentPosition = remember { mutableStateOf(0) }
        // Starts from the settings and is only ever cleared here, by a drag or an arrow click;
        // nothing sets it back to true.
        val autoScrollEnabled = remember { mutableStateOf(blueprint.animationSettings.autoScrollEnabled) }
        // The divider as a fraction of the pager's width, once it is measured.
        val pagerWidth = remember { mutableStateOf(0) }
        // For example, a 16dp divider at density 2 is 32px, which gives 32 / 720 ≈ 0.044 for a
        // 720px pager.
        val itemDividerWidth = if (pagerWidth.value > 0) {
            with(LocalDensity.current) { blueprint.itemDividerWidth.composeDp.toPx() } / pagerWidth.value
        } else {
            0f
        }
        val itemSpacing = if (blueprint.animationSettings.scaleEnabled) {
            // A page scaled to 0.8 around its centre loses 0.1 of its width on each side, so
            // subtracting that pulls the pages closer. With fraction 0.8 and divider 0.044 the
            // spacing becomes 0.044 − 0.08 = −0.036, and scaled neighbours still show the divider
            // gap.
            itemDividerWidth - content.value.itemWidthFraction * 0.1f
        } else {
            itemDividerWidth
        }
        // Arrows and indicator are hidden when there are fewer than two items.
        val isPageControlEnabled = !blueprint.paginationControl.hidden && content.value.items.size > 1
        val isIndicatorEnabled = !blueprint.indicator.hidden && content.value.items.size > 1
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val containerHeight = remember { mutableStateOf(0) }
            // Once the pager has been measured, its last height in pixels becomes the Box's
            // minimum height, converted to dp.
            val height = if (containerHeight.value > 0) {
                with(LocalDensity.current) { containerHeight.value.toDp() }
            } else {
                Dp.Unspecified
            }
            Box(
                modifier = Modifier
                    .defaultMinSize(minHeight = height),
            ) {
                // The pager fills the width and wraps its height. Each size change stores the new
                // height and width and builds a new PagerScroller from the spacing of the current
                // composition.
                Pager(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .onSizeChanged { size ->
                            containerHeight.value = size.height
                            // This width feeds itemDividerWidth and itemSpacing on the next
                            // composition.
                            pagerWidth.value = size.width
                            pagerScroller.value = PagerScroller(
                                pagerState,
                                size.width,
                                content.value.itemWidthFraction,
                                itemSpacing,
                                blueprint.animationSettings
                            )
                        },
                    pagerState = pagerState,
                    pageCount = lastItemPosition,
                    itemWidthFraction = content.value.itemWidthFraction,
                    itemSpacing = itemSpacing,
                    scaleEnabled = blueprint.animationSettings.scaleEnabled,
                    itemFactory = { position ->
                        content.value.items[
                            pagePositionToItemPosition(
                                page = position,
                                offset = firstItemPosition,
                                count = content.value.items.size
                            )
                        ]
                    },
                    createItem = { blueprint, modifier ->
                        createItem(
                            blueprint,
                            modifier.padding(
                                top = verticalPaddingTop.composeDp,
                                bottom = verticalPaddingBottom.composeDp
                            )
                        )
                    }
                )

                // Scrolling
                val dragged by pagerState.interactionSource.collectIsDraggedAsState()
                // A drag clears the flag at once. The auto scroll effect checks the flag again
                // after its delay, so a drag during the wait cancels the pending advance.
                if (dragged) {
                    autoScrollEnabled.value = false
                }

                // PageControl
                if (isPageControlEnabled) {
                    // The left arrow is always enabled when looping; otherwise it is disabled on
                    // the first item. Disabled arrows ignore clicks and draw at half alpha.
                    PageControlButton(
                        scope = this,
                        modifier = Modifier.padding(
                            top = verticalPaddingTop.composeDp,
                            bottom = verticalPaddingBottom.composeDp
                        ),
                        enabled = blueprint.loopEnabled || currentPosition.value > 0,
                        alignment = Alignment.Start,
                        uri = blueprint.paginationControl.leftImageUri,
                        imageSize = blueprint.paginationControl.size.composeDp,
                        padding = PaddingValues(start = blueprint.paginationControl.offset.composeDp),
                        iconRes = R.drawable.carousel_block_default_arrow_left,
                        onClick = {
                            autoScrollEnabled.value = false
                            coroutineScope.launch {
                                // If no scroller exists yet, the click still turns auto scroll off
                                // but does not move the pager.
                                pagerScroller.value?.scrollToPrevious()
                            }
                        }
                    )
                    // The right arrow is disabled on the last item unless looping is on.
                    PageControlButton(
                        scope = this,
                        modifier = Modifier.padding(
                            top = verticalPaddingTop.composeDp,
                            bottom = verticalPaddingBottom.composeDp
                        ),
                        enabled = blueprint.loopEnabled || currentPosition.value < content.value.items.size - 1,
                        alignment = Alignment.End,
                        uri = blueprint.paginationControl.rightImageUri,
                        imageSize = blueprint.paginationControl.size.composeDp,
                        padding = PaddingValues(end = blueprint.paginationControl.offset.composeDp),
                        iconRes = R.drawable.carousel_block_default_arrow_right,
                        onClick = {
                            autoScrollEnabled.value = false
                            coroutineScope.launch {
                                pagerScroller.value?.scrollToNext()
                            }
                        }
                    )
                }

                // Indicator
                if (isIndicatorEnabled) {
                    // An OVERLAP indicator is drawn inside the Box, at the bottom centre, over the
                    // items. It is lifted by its offset plus the items' bottom padding.
                    if (blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.OVERLAP) {
                        Indicator(
                            Modifier
                                .padding(bottom = (blueprint.indicator.offset + verticalPaddingBottom).composeDp)
                                .align(Alignment.BottomCenter),
                            blueprint.indicator,
                            content.value.items.size,
                            currentPosition.value
                        )
                    }
                }
            }
            if (isIndicatorEnabled) {
                if (blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.BOTTOM) {
                    // A BOTTOM indicator sits below the Box. It is moved up by the items' bottom
                    // padding so that padding does not push it away, and its offset is then added
                    // as top padding. Any other position draws nothing.
                    Indicator(
                        modifier = Modifier
                            .offset(y = -verticalPaddingBottom.composeDp)
                            .padding(top = blueprint.indicator.offset.composeDp)
                            .align(Alignment.CenterHorizontally),
                        indicator = blueprint.indicator,
                        pageCount = content.value.items.size,
                        currentPage = currentPosition.value,
                    )
                }
            }
        }

        // Tracks the shown item and advances the pager while auto scroll is enabled
        LaunchedEffect(pagerState, pagerScroller.value) {
            // collectLatest cancels the pending delay whenever the page changes, so every change,
            // including a manual one, starts a full interval again. The effect also restarts
            // whenever pagerScroller is replaced on a size change.
            snapshotFlow { pagerState.currentPage }.collectLatest { page ->
                currentPosition.value = pagePositionToItemPosition(
                    page = page,
                    offset = firstItemPosition,
                    count = content.value.items.size
                )
                // Without a scroller only the position is updated. The effect restarts once a
                // scroller is set, because the scroller is one of its keys.
                val scroller = pagerScroller.value ?: return@collectLatest
                if (autoScrollEnabled.value) {
                    delay(blueprint.animationSettings.autoScrollInterval)
                    // The flag is checked again because a drag or arrow click may have cleared it
                    // during the delay.
                    if (autoScrollEnabled.value) {
                        // A successful advance changes currentPage, which emits again and
                        // schedules the next advance.
                        scroller.scrollToNext()
                    }
                }
            }
        }
    }
}


/**
 * Each dot takes the active colour only at currentPage. Gaps go only between dots, so the row is n
 * × size + (n − 1) × gap wide; the preview's 5 dots of 20dp with 4dp gaps come to 116dp.
 */
@Composable
private fun CircleIndicator(modifier: Modifier, color: Color, activeColor: Color, size: Dp, gap: Dp, pageCount: Int, currentPage: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        for (i in 0 until pageCount) {
            Box(
                modifier = Modifier
                    .background(
                        color = if (i == currentPage) activeColor else color,
                        shape = CircleShape
                    )
                    .size(size = size)
            )
            if (i < pageCount - 1) Spacer(modifier = Modifier.width(gap))
        }
    }
}

/**
 * With rounded on, the corner radius is half the height, which gives pill-shaped ends; otherwise
 * each line is a plain rectangle.
 */
@Composable
private fun LineIndicator(modifier: Modifier, color: Color, activeColor: Color, height: Dp, width: Dp, rounded: Boolean, gap: Dp, pageCount: Int, currentPage: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        for (i in 0 until pageCount) {
            Box(
                modifier = Modifier
                    .background(
                        color = if (i == currentPage) activeColor else color,
                        shape = if (rounded) RoundedCornerShape(height / 2) else RectangleShape
                    )
                    .size(width = width, height = height)
            )
            if (i < pageCount - 1) Spacer(modifier = Modifier.width(gap))
        }
    }
}

@Composable
private fun Indicator(modifier: Modifier, indicator: CarouselBlockAppearance.Indicator, pageCount: Int, currentPage: Int) {
    // Colours are built from the indicator's Int values. Any shape other than CIRCLE or LINE draws
    // no indicator at all.
    when (indicator.shape) {
        CarouselBlockAppearance.Indicator.Shape.CIRCLE -> CircleIndicator(
            modifier = modifier,
            color = Color(indicator.color),
            activeColor = Color(indicator.activeColor),
            size = indicator.circleSize.composeDp,
            gap = indicator.circleGapX.composeDp,
            pageCount = pageCount,
            currentPage = currentPage
        )

        CarouselBlockAppearance.Indicator.Shape.LINE -> LineIndicator(
            modifier = modifier,
            color = Color(indicator.color),
            activeColor = Color(indicator.activeColor),
            height = indicator.lineHeight.composeDp,
            width = indicator.lineWidth.composeDp,
            rounded = indicator.lineRounded,
            gap = indicator.lineGapX.composeDp,
            pageCount = pageCount,
            currentPage = currentPage
        )

        else -> Unit
    }
}

/**
 * Draws a 48dp touch target at the start or end of the enclosing Box, centred vertically, with an
 * unbounded ripple. The image is loaded from uri and falls back to iconRes when loading fails.
 */
@Composable
private fun PageControlButton(
    scope: BoxScope,
    modifier: Modifier,
    enabled: Boolean,
    alignment: Alignment.Horizontal,
    uri: Uri?,
    imageSize: Dp,
    padding: PaddingValues,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier.run {
            // align is a BoxScope member, so it has to run inside the passed scope to apply to
            // this modifier from outside the Box lambda.
            scope.run {
                align(alignment.combineWith(Alignment.CenterVertically))
            }
        }
            .size(48.dp, 48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick
            )
            .padding(padding),
    ) {
        // The padding comes after clickable, so the offset moves the image inward from the
        // button's edge without shrinking the touch target.
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier
                .size(imageSize)
                .align(alignment.combineWith(Alignment.CenterVertically))
                .alpha(
                    alpha = if (enabled) 1f else 0.5f
                ),
            error = painterResource(id = iconRes)
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun Pager(
    modifier: Modifier,
    pagerState: PagerState,
    pageCount: Int,
    itemWidthFraction: Float,
    itemSpacing: Float,
    scaleEnabled: Boolean,
    itemFactory: (position: Int) -> ViewBlueprint,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit
) {
    // Holds Rect.Zero until the first layout, so side padding and spacing are zero on the first
    // pass and recomputed after positioning.
    val pagerBounds = remember { mutableStateOf(Rect.Zero) }
    val density = LocalDensity.current
    // Side padding centres each page at itemWidthFraction of the width. For example, a 1000px
    // pager with fraction 0.8 gets 100px on each side and 800px pages.
    val sidePadding = with(density) {
        ((1 - itemWidthFraction) * pagerBounds.value.width / 2).toDp()
    }
    // A negative itemSpacing, from scaling, gives a negative spacing here, so neighbouring pages
    // overlap their unscaled bounds.
    val pageSpacing = with(density) { (pagerBounds.value.width * itemSpacing).toDp() }
    val scrollState = LocalScrollState.current
    // The state is rebuilt only when pager scrolling starts or stops, the bounds move, or the
    // outer scroll state changes. It reports scrolling when either the pager or the outer
    // container scrolls.
    val pagerScrollState = remember(
        key1 = pagerState.isScrollInProgress,
        key2 = pagerBounds.value,
        key3 = scrollState
    ) {
        CarouselScrollState(
            pagerState.isScrollInProgress or scrollState.isScrollInProgress,
            pagerBounds.value.intersect(scrollState.containerBoundsInWindow)
        )
    }

    CompositionLocalProvider(
        LocalScrollState provides pagerScrollState
    ) {
        HorizontalPager(
            count = pageCount,
            modifier = modifier.onGloballyPositioned {
                // Writing the window bounds recomposes Pager with the real width and visible area.
                pagerBounds.value = it.boundsInWindow()
            },
            state = pagerState,
            itemSpacing = pageSpacing,
            contentPadding = PaddingValues(
                horizontal = sidePadding
            )
        ) { page: Int ->
            val item = itemFactory.invoke(page)
            var itemModifier: Modifier = Modifier.fillMaxWidth()
            if (scaleEnabled) {
                itemModifier = itemModifier.graphicsLayer {
                    // Read inside graphicsLayer, so the scale follows the scroll offset without
                    // recomposing the page.
                    val pageOffset = calculateCurrentOffsetForPage(page).absoluteValue
                    // Offset 0 gives scale 1, offset 0.5 gives 0.9, and an offset of 1 or more
                    // gives 0.8, the same 0.8 that the spacing formula assumes.
                    val scale = lerp(
                        start = 0.8f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    )
                    scaleX = scale
                    scaleY = scale
                }
            }
            // Every page, scaled or not, gets a full-width modifier before the caller's padding is
            // added.
            createItem(item, itemModifier)
        }
    }
}

@Preview
@Composable
private fun PreviewCircleIndicator() {
    // Shows five dots with the third one active.
    CircleIndicator(
        modifier = Modifier.padding(10.dp),
        color = Color.White,
        activeColor = Color.Red,
        size = 20.dp,
        gap = 4.dp,
        pageCount = 5,
        currentPage = 2
    )
}

@Preview
@Composable
private fun PreviewLineIndicator() {
    // Shows five rounded lines with the third one active.
    LineIndicator(
        modifier = Modifier.padding(10.dp),
        color = Color.White,
        activeColor = Color.Red,
        height = 4.dp,
        width = 20.dp,
        rounded = true,
        gap = 4.dp,
        pageCount = 5,
        currentPage = 2
    )
}

/**
 * Maps a pager [page] to the index of the item shown on it, counting from [offset]
 * and wrapping around [count] items. With no items the plain distance is returned.
 */
private fun pagePositionToItemPosition(
    page: Int,
    offset: Int,
    count: Int
): Int {
    // For example, page 16385 with offset 16383 and count 3 gives 2. Page 16382 gives −1, and
    // floorMod wraps that to 2, the last item.
    val position = page - offset
    // The zero check is needed because floorMod throws on a zero divisor.
    return if (count != 0) Math.floorMod(position, count) else position
}
