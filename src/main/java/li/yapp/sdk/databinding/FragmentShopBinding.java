/*
 * Declares the binding for the shop layout: a FrameLayout named mapContent and a bindable
 * YLShopViewModel. The concrete subclass supplies the view and implements setViewModel.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Data binding of fragment_shop: the container of the shop map.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mapContent;

    /**
     * Protected so the subclass's setViewModel can store it. getViewModel returns null until one
     * is set.
     */
    @Bindable
    protected li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel mViewModel;

    /**
     * The subclass has already found and cast mapContent; the local field count tells the parent
     * how many observable fields to track.
     */
    protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mapContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContent = mapContent;
    }

    public abstract void setViewModel(@Nullable li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_shop through the default binding component. attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
