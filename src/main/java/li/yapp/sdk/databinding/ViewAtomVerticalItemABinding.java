/*
 * Holds typed references to the views of an item layout with one image and one text view. inflate
 * creates a detached tree from the vertical_item_a layout and hands it to bind, which looks up the
 * container, the image and the text by id in that order and builds the binding only when every one
 * is present.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding for the view_atom_vertical_item_a layout: a FrameLayout around elementsContainer, which holds the
 * image and the text views.
 */
public final class ViewAtomVerticalItemABinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout elementsContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    /**
     * Reached only from bind, after each view has been found, so every field is non-null.
     */
    private ViewAtomVerticalItemABinding(@NonNull FrameLayout rootView, @NonNull LinearLayout elementsContainer, @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.elementsContainer = elementsContainer;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAtomVerticalItemABinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the result is unattached and the root's layout_ attributes
        // are ignored until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.view_atom_vertical_item_a, null, false));
    }

    @NonNull
    public static ViewAtomVerticalItemABinding bind(@NonNull View rootView) {
        // Reused across lookups so the error message names whichever id failed last.
        int id;
        id = R.id.elements_container;
        LinearLayout elementsContainer = ViewBindings.findChildViewById(rootView, id);
        if (elementsContainer == null) {
            // The first missing id stops binding here and is reported by its full resource name;
            // the lookups after it do not run.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ViewAtomVerticalItemABinding((FrameLayout) rootView, elementsContainer, image, text);
    }
}
