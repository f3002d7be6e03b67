/*
 * Wraps the pager_book root FrameLayout and its single ImageView, with no data binding cycle.
 * inflate creates the view and bind looks up the child by id, failing immediately if it is absent.
 * Callers then set the image on imageView themselves.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding for the pager_book layout: one cover page of the e-book detail carousel.
 */
public final class PagerBookBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private PagerBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so parent only supplies layout parameters;
        // any attaching happens in the next step.
        View root = inflater.inflate(R.layout.pager_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBookBinding bind(@NonNull View rootView) {
        // Looks up image_view among rootView's children and their descendants.
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        // A missing view throws with the id's resource name, so a mismatched layout fails at bind
        // time rather than later on first use.
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires rootView to be a FrameLayout; any other root fails with a
        // ClassCastException.
        return new PagerBookBinding((FrameLayout) rootView, imageView);
    }
}
