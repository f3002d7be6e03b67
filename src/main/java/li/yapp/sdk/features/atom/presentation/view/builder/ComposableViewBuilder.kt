/*
 * Hosts a Compose-built atom inside a plain FrameLayout and delays creating the composition until
 * the host is attached to a window and the view lifecycle has reached STARTED. build returns the
 * root at once and hands off to addComposeView, either directly or from a one-shot attach
 * listener. When the host is created inside a RecyclerView that is scrolling, a placeholder keeps
 * the item's space until the content is set. addComposeView picks width and height modifiers from
 * the layout params, sets the content under YappliTheme, and for RecyclerView containers publishes
 * scroll changes through LocalScrollState. After the content is set, it removes the placeholder
 * and requests a relayout.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Constraints
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalScrollState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * viewLifecycle gates when content is set, so one builder instance ties every view it builds to
 * that lifecycle.
 */
abstract class ComposableViewBuilder(
    val context: Context,
    val viewLifecycle: Lifecycle,
) : ViewBuilder, ComposableBuilder {
    /**
     * The returned view holds no ComposeView yet; the ComposeView is added later, after
     * attachment.
     */
    override fun build(
        blueprint: ViewBlueprint,
        container: ViewGroup?,
        index: Int,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        val rootView = FrameLayout(context).apply {
            this.layoutParams = layoutParamsHint
            // Clipping is disabled here and on the ComposeView so children may draw outside the
            // root's bounds.
            clipChildren = false
            clipToPadding = false
        }

        // RecyclerViewのスクロール中に生成された場合はComposeViewが描画されるまでダミーViewで領域を確保する
        val scrollingSpaceView = if (
            container is RecyclerView
            && container.scrollState != RecyclerView.SCROLL_STATE_IDLE
        ) ScrollingSpaceView(rootView.context).also {
            // The zero height in the params has no effect on the result, because
            // ScrollingSpaceView.onMeasure replaces it with half the measured width.
            rootView.addView(
                it,
                ViewGroup.LayoutParams(
                    layoutParamsHint.width,
                    0
                )
            )
        } else null

        if (ViewCompat.isAttachedToWindow(rootView)) {
            rootView.addComposeView(
                container = container,
                index = index,
                layoutParamsHint = layoutParamsHint,
                coroutineScope = coroutineScope,
                blueprint = blueprint,
                atomInterface = atomInterface,
                scrollingSpace = scrollingSpaceView
            )
        } else {
            // A FrameLayout constructed just above is not yet attached, so the ComposeView is
            // normally added from this listener.
            rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // The listener removes itself first, so a later detach and re-attach does not
                    // add a second ComposeView.
                    rootView.removeOnAttachStateChangeListener(this)
                    rootView.addComposeView(
                        container = container,
                        index = index,
                        layoutParamsHint = layoutParamsHint,
                        coroutineScope = coroutineScope,
                        blueprint = blueprint,
                        atomInterface = atomInterface,
                        scrollingSpace = scrollingSpaceView
                    )
                }

                override fun onViewDetachedFromWindow(view: View) {
                    // nop
                }
            })
        }

        return rootView
    }

    private fun ViewGroup.addComposeView(
        index: Int,
        container: ViewGroup?,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        blueprint: ViewBlueprint,
        atomInterface: AtomInterface,
        scrollingSpace: ScrollingSpaceView?
    ) {
        val composeView = ComposeView(context).apply {
            this.layoutParams = layoutParamsHint
            clipChildren = false
            clipToPadding = false
            // Detaching disposes the composition, which also runs the DisposableEffect below and
            // unregisters the scroll listener.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        }

        val baseModifier = Modifier
            .then(if (composeView.layoutParams.width == WRAP_CONTENT) Modifier.wrapContentWidth() else Modifier.fillMaxWidth())
        val modifier =
            if (composeView.layoutParams.height == WRAP_CONTENT) baseModifier.layout { measurable, constraints ->
                // The content takes its own height. Content that outgrows the height the item was
                // laid out with (items that arrive after the relayout below) asks for another one.
                val placeable = measurable.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
                // For example, if the item was laid out with maxHeight 300 and the content
                // measures 420, it reports 300 now and posts a layout request so a later pass can
                // offer more; with an unbounded maxHeight this never fires.
                if (placeable.height > constraints.maxHeight) composeView.post { composeView.requestLayout() }
                // The reported height is clamped into the incoming constraints, so a 120 tall
                // content under minHeight 200 is laid out as 200.
                layout(placeable.width, placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)) { placeable.place(0, 0) }
            } else baseModifier.fillMaxHeight()

        // If the scope is cancelled before the lifecycle reaches STARTED, setContent never runs
        // and the placeholder stays in place.
        coroutineScope.launch {
            // ライフサイクルがSTARTED以上になってからcontentを設定する
            viewLifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                composeView.setContent {
                    YappliTheme {
                        if (container is RecyclerView) {
                            // remember keeps one state holder for the whole composition; each
                            // scroll change stores a new RecyclerViewScrollState, so readers of
                            // LocalScrollState recompose.
                            val scrollState = remember { mutableStateOf(
                                RecyclerViewScrollState(
                                    container,
                                    index
                                )
                            ) }

                            // The listener is created and registered with the RecyclerView only
                            // once per composition, not on every recomposition.
                            val onScrollListener = remember {
                                object : RecyclerView.OnScrollListener() {
                                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                        scrollState.value = RecyclerViewScrollState(
                                            recyclerView,
                                            index
                                        )
                                    }
                                }.also { container.addOnScrollListener(it) }
                            }
                            // Keyed on the listener, so the removal runs only when the composition
                            // leaves, matching the single registration above.
                            DisposableEffect(onScrollListener) {
                                onDispose {
                                    container.removeOnScrollListener(onScrollListener)
                                }
                            }

                            CompositionLocalProvider(
                                LocalScrollState provides scrollState.value
                            ) {
                                Content(
                                    blueprint,
                                    modifier,
                                    atomInterface
                                )
                            }
                        } else {
                            Content(
                                blueprint,
                                modifier,
                                atomInterface
                            )
                        }
                    }
                }
                // Posted so that removal and relayout run after the current message, once
                // setContent has returned.
                composeView.post {
                    scrollingSpace?.let {
                        (it.parent as? FrameLayout)?.removeView(it)
                    }
                    composeView.requestLayout()
                }
            }
        }

        addView(composeView)
    }

    /**
     * Placeholder whose height follows its width, used only while content is pending during a
     * scroll.
     */
    class ScrollingSpaceView(context: Context): View(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // 幅の半分を仮の高さとして確保する
            val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            // For example, a width spec of 1080 gives a placeholder height of 540.
            val measuredHeight = (measuredWidth * 0.5).toInt()

            setMeasuredDimension(measuredWidth, measuredHeight)
            val newWidthSpec = MeasureSpec.makeMeasureSpec(
                measuredWidth,
                MeasureSpec.getMode(widthMeasureSpec)
            )
            val newHeightSpec = MeasureSpec.makeMeasureSpec(
                measuredHeight,
                MeasureSpec.getMode(heightMeasureSpec)
            )
            // Each mode is kept, so under EXACTLY or AT_MOST the half-width height stands; under
            // UNSPECIFIED, View's default measurement uses the suggested minimum instead.
            super.onMeasure(newWidthSpec, newHeightSpec)
        }
    }
}
