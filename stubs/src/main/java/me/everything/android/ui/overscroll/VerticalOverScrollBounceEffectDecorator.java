/*
 * Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves here.
 * Tracks vertical drags on the adapter's view: a drag that starts while the content stands at its top
 * (or bottom) edge moves the view by the dragged distance divided by the drag ratio and reports that
 * offset; on release it reports the idle state with the last offset, and the view bounces back.
 */
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor, View.OnTouchListener {
    private static final long BOUNCE_BACK_MILLIS = 200;

    private final IOverScrollDecoratorAdapter adapter;
    private final float touchDragRatio;
    private IOverScrollUpdateListener updateListener;
    private int state = IOverScrollState.STATE_IDLE;
    private float downY;
    private float offset;

    /** With the library's default drag ratio (3: the view moves a third of the drag). */
    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter) {
        this(adapter, 3f);
    }

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter, float touchDragRatio) {
        this.adapter = adapter;
        this.touchDragRatio = touchDragRatio;
        adapter.getView().setOnTouchListener(this);
    }

    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        updateListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (state == IOverScrollState.STATE_IDLE) {
                    if (dy > 0 && adapter.isInAbsoluteStart()) {
                        state = IOverScrollState.STATE_DRAG_START_SIDE;
                    } else if (dy < 0 && adapter.isInAbsoluteEnd()) {
                        state = IOverScrollState.STATE_DRAG_END_SIDE;
                    } else {
                        return false;
                    }
                }
                offset = state == IOverScrollState.STATE_DRAG_START_SIDE
                        ? Math.max(0f, dy / touchDragRatio) : Math.min(0f, dy / touchDragRatio);
                v.setTranslationY(offset);
                report();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == IOverScrollState.STATE_IDLE) {
                    return false;
                }
                state = IOverScrollState.STATE_IDLE;
                report();
                offset = 0f;
                v.animate().translationY(0f).setDuration(BOUNCE_BACK_MILLIS).start();
                return true;
            default:
                return false;
        }
    }

    private void report() {
        if (updateListener != null) {
            updateListener.onOverScrollUpdate(this, state, offset);
        }
    }
}
