/*
 * Adds View helpers for outline clipping, per-layout callbacks, a ripple foreground, ancestor
 * lookup, and margins and padding read and written as RectDp in Dp, converted with the view's own
 * resources. Work that needs attachment waits through doOnAttach, and layout listeners are removed
 * through doOnDetach. setSwipeDismissGestureCallback wires a vertical bounce over-scroll so that a
 * pull past a dimension threshold calls onDismiss.
 */
package li.yapp.sdk.core.presentation.extension

import android.graphics.Outline
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollState.STATE_DRAG_START_SIDE
import me.everything.android.ui.overscroll.IOverScrollState.STATE_IDLE
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter
import me.everything.android.ui.overscroll.adapters.StaticOverScrollDecorAdapter

fun View.clipToRoundedCorner(radius : Float) {
    // The outline is rebuilt from the view's current width and height each time it is queried, so
    // the rounded rect follows resizes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline){
            outline.setRoundRect(Rect(0, 0, view.width, view.height), radius)
        }
    }
    // Without this the outline only shapes shadows; with it, drawing is clipped to the rounded
    // rect.
    clipToOutline = true
}

/**
 * アタッチ後のレイアウトのたびに action を呼び出す。リスナーはデタッチ時に解除する。
 */
fun View.doOnEachLayout(action: (view: View) -> Unit) {
    // When the view is already attached, action runs at once only if a layout has finished and
    // none is pending, then again on every later layout.
    if (isAttachedToWindow) {
        if (isLaidOut && !isLayoutRequested) action(this)
        val onLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                action(v)
            }
        }
        addOnLayoutChangeListener(onLayoutChangeListener)
        // doOnDetach fires once, so after the first detach the listener is gone and a later
        // reattach does not bring the callbacks back.
        doOnDetach { removeOnLayoutChangeListener(onLayoutChangeListener) }
    } else {
        // Not yet attached: the same setup is deferred to the next attach, which doOnAttach also
        // runs only once.
        doOnAttach { view ->
            if (view.isLaidOut && !view.isLayoutRequested) action(view)
            val onLayoutChangeListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    action(v)
                }
            }
            view.addOnLayoutChangeListener(onLayoutChangeListener)
            view.doOnDetach { view.removeOnLayoutChangeListener(onLayoutChangeListener) }
        }
    }
}

fun View.enableRippleEffect() {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    val rippleBackgroundDrawable = ContextCompat.getDrawable(context, typedValue.resourceId)
    // It is set as the foreground, not the background, so the view keeps its existing background
    // under the ripple.
    foreground = rippleBackgroundDrawable
}

fun <T : View> View.findParentByClass(clazz : KClass<out T>) : T? {
    // The search starts at the parent, so the view itself is never matched; the nearest ancestor
    // whose class is clazz or a subclass wins, and null means the root was passed.
    var p = parent
    while (p != null) {
        if (p::class.isSubclassOf(clazz)){
            @Suppress("UNCHECKED_CAST")
            return p as T
        }
        p = p.parent
    }
    return null
}

/**
 * A view whose layoutParams are missing or are not MarginLayoutParams reports all four margins as
 * zero Dp.
 */
fun View.getMargin(): RectDp {
    return RectDp(
        left = Dp.fromPixel(
            resources,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        ),
        top = Dp.fromPixel(
            resources,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ),
        right = Dp.fromPixel(
            resources,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        ),
        bottom = Dp.fromPixel(
            resources,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
    )
}

fun View.getPadding(): RectDp {
    return RectDp(
        left = Dp.fromPixel(resources, paddingLeft),
        top = Dp.fromPixel(resources, paddingTop),
        right = Dp.fromPixel(resources, paddingRight),
        bottom = Dp.fromPixel(resources, paddingBottom)
    )
}

fun View.setMargin(value: RectDp) {
    when (val p = layoutParams) {
        is ViewGroup.MarginLayoutParams -> {
            p.leftMargin = value.left.toPixel(resources)
            p.topMargin = value.top.toPixel(resources)
            p.rightMargin = value.right.toPixel(resources)
            p.bottomMargin = value.bottom.toPixel(resources)
            // Assigning the params back goes through setLayoutParams, which requests a new layout
            // so the new margins take effect.
            layoutParams = p
        }
        null -> {
            if (isAttachedToWindow) {
                setMargin(value)
            } else {
                // Detached view with no params yet: try again once the view is attached.
                doOnAttach(action = { view ->
                    view.setMargin(value)
                })
            }
        }
        else -> {
            // Other params are copied into new MarginLayoutParams, keeping their width and height,
            // and replace the old object.
            layoutParams = ViewGroup.MarginLayoutParams(p).apply {
                leftMargin = value.left.toPixel(resources)
                topMargin = value.top.toPixel(resources)
                rightMargin = value.right.toPixel(resources)
                bottomMargin = value.bottom.toPixel(resources)
            }
        }
    }
}

fun View.setPadding(value: RectDp) {
    setPadding(
        value.left.toPixel(resources),
        value.top.toPixel(resources),
        value.right.toPixel(resources),
        value.bottom.toPixel(resources)
    )
}

fun View.setSwipeDismissGestureCallback(
    viewAdapter: IOverScrollDecoratorAdapter = StaticOverScrollDecorAdapter(this),
    fellowViews : Array<View> = arrayOf(),
    onDismiss: () -> Unit,
) {
    // The threshold is in pixels and is compared directly against the reported offset.
    val popBackThreshold = context.resources.getDimensionPixelSize(
        R.dimen.ec_connect_detail_pop_back_threshold
    )
    // The wrapper delegates everything to viewAdapter but reports the view as never at its
    // absolute end, so only a pull from the start side can engage the bounce.
    VerticalOverScrollBounceEffectDecorator(
        object: IOverScrollDecoratorAdapter by viewAdapter {
            override fun isInAbsoluteStart() = viewAdapter.isInAbsoluteStart
            override fun isInAbsoluteEnd() = false
        },
        2.0f
    ).setOverScrollUpdateListener(object: IOverScrollUpdateListener {
        override fun onOverScrollUpdate(decor: IOverScrollDecor?, state: Int, offset: Float) {
            if (state == STATE_DRAG_START_SIDE) {
                // Fellow views move opposite to the drag: an offset of 40 px gives them
                // translationY -40.
                fellowViews.forEach { it.translationY = -offset }
            }
            // Dismissal needs an update that reports idle with an offset above the threshold; with
            // a 100 px threshold, offset 120 dismisses and offset 80 does not.
            if (
                state == STATE_IDLE
                && offset > popBackThreshold
            ) {
                onDismiss.invoke()
            }
        }
    })
}
