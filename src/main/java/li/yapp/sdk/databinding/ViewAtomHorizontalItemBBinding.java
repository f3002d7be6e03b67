/*
 * Gives typed access to the views of one item layout without repeated lookups. Callers either call
 * inflate, which builds a detached view tree and hands it to bind, or call bind on a tree they
 * already have. bind checks each required child in turn and builds the binding only when all are
 * found, so a returned binding never has a null field.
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
 * View binding for the view_atom_horizontal_item_b layout: a FrameLayout around elementsContainer, which holds the
 * image and the text views.
 */
public final class ViewAtomHorizontalItemBBinding implements ViewBinding {
    /**
     * The view the binding was made from; getRoot returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout elementsContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    private ViewAtomHorizontalItemBBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout elementsContainer, @NonNull ImageView image, @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.elementsContainer = elementsContainer;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAtomHorizontalItemBBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached and the root's
        // layout_ attributes have no parent to apply to, so the caller must add getRoot() to a
        // container itself.
        return bind(inflater.inflate(R.layout.view_atom_horizontal_item_b, null, false));
    }

    @NonNull
    public static ViewAtomHorizontalItemBBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so the error message always names the id that
        // was just missed.
        int id;
        id = R.id.elements_container;
        LinearLayout elementsContainer = ViewBindings.findChildViewById(rootView, id);
        if (elementsContainer == null) {
            // A missing child fails here with the resource's full name instead of leaving a null
            // field; if elements_container is absent, the later ids are never looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text2;
        TextView text2 = ViewBindings.findChildViewById(rootView, id);
        if (text2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException here, after every child was found.
        return new ViewAtomHorizontalItemBBinding((FrameLayout) rootView, elementsContainer, image, text1, text2);
    }
}
