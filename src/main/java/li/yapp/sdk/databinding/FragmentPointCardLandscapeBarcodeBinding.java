/*
 * Declares the binding for the landscape barcode point card layout: three containers, a barcode
 * image, and a bindable YLPointCardViewModel. The concrete subclass supplies the views and
 * implements setViewModel, and inflate goes through the default binding component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Data binding of fragment_point_card_landscape_barcode: the views the point card code fills.
 */
public abstract class FragmentPointCardLandscapeBarcodeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final LinearLayout thirdContainer;

    @NonNull
    public final ImageView barcode;

    /**
     * Protected so that the subclass's setViewModel can store it. getViewModel reads it back and
     * returns null until a view model is set.
     */
    @Bindable
    protected li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel mViewModel;

    /**
     * The views arrive already found and cast by the subclass, in the order first, second and
     * third container, then barcode.
     */
    protected FragmentPointCardLandscapeBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer, ImageView barcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.barcode = barcode;
    }

    public abstract void setViewModel(@Nullable li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPointCardLandscapeBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_point_card_landscape_barcode and returns its binding. attachToRoot
        // decides whether the view is added to root.
        return ViewDataBinding.<FragmentPointCardLandscapeBarcodeBinding>inflateInternal(inflater, R.layout.fragment_point_card_landscape_barcode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
