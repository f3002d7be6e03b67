/*
 * Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves here:
 * tells a decorator which view it moves and whether that view's content is at its edges.
 */
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
