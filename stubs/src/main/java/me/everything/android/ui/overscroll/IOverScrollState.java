/*
 * Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves here:
 * the states an over-scroll decorator reports.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollState {
    int STATE_IDLE = 0;
    int STATE_DRAG_START_SIDE = 1;
    int STATE_DRAG_END_SIDE = 2;
}
