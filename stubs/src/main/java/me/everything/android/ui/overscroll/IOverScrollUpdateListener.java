/*
 * Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves here:
 * told of each over-scroll offset and state.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
