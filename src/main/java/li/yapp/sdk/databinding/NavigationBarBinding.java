/*
 * Gives callers typed, final references to the navigation bar's views, so outside code can set
 * titles, images and button content directly. NavigationBarBindingImpl finds the views and hands
 * them to the protected constructor in a fixed order. Nothing is bound from data, so the views
 * change only when callers change them.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the navigation_bar layout: the custom top bar (title, title image, background
 * colour and image, left and right button containers, debug icon). The layout has no variables.
 */
public abstract class NavigationBarBinding extends ViewDataBinding {
    /**
     * Assigned once and kept for the life of one inflated bar.
     */
    @NonNull
    public final CardView backgroundContainer;

    @NonNull
    public final FrameLayout backgroundColorLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView centerContentTitleText;

    @NonNull
    public final ImageView debugIcon;

    @NonNull
    public final LinearLayout leftContainer;

    /**
     * This container is a separate view from the root, which the Impl keeps privately.
     */
    @NonNull
    public final FrameLayout navigationBarContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order must match the casts in NavigationBarBindingImpl. Several parameters
     * share a type (two FrameLayouts, three ImageViews, two LinearLayouts, two TextViews), so a
     * swap would still compile but bind the wrong views.
     */
    protected NavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView backgroundContainer, FrameLayout backgroundColorLayout, ImageView backgroundImage,
            TextView centerContentTitleText, ImageView debugIcon, LinearLayout leftContainer,
            FrameLayout navigationBarContainer, LinearLayout rightContainer, ImageView titleImage,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundContainer = backgroundContainer;
        this.backgroundColorLayout = backgroundColorLayout;
        this.backgroundImage = backgroundImage;
        this.centerContentTitleText = centerContentTitleText;
        this.debugIcon = debugIcon;
        this.leftContainer = leftContainer;
        this.navigationBarContainer = navigationBarContainer;
        this.rightContainer = rightContainer;
        this.titleImage = titleImage;
        this.titleText = titleText;
    }
}
