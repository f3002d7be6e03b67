/*
 * Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves here:
 * a decorator that over-scrolls a view.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollDecor {
}
