/*
 * Holds the FrameLayout root of fragment_ec_connect_image and its two required child views.
 * inflate always inflates without attaching, adds the root to parent itself when asked, then hands
 * the root to bind. bind finds both children by id and throws if either is absent.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding for the fragment_ec_connect_image layout: a FrameLayout holding itemImage and closeButton.
 */
public final class FragmentEcConnectImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final ImageButton closeButton;

    private FragmentEcConnectImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemImage, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEcConnectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root, which
        // bind then casts to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_ec_connect_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEcConnectImageBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, and close_button is searched only once item_image
        // is found. So the exception names the first missing view, for example item_image when
        // both are absent.
        int id = R.id.item_image;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        ImageButton closeButton = null;
        if (itemImage != null) {
            id = R.id.close_button;
            closeButton = ViewBindings.findChildViewById(rootView, id);
        }
        if (itemImage == null || closeButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentEcConnectImageBinding((FrameLayout) rootView, itemImage, closeButton);
    }
}
