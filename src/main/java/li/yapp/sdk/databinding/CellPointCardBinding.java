/*
 * Declares the typed handle on the point card cell: three views exposed as final fields and two
 * bindable variables, the card view model and one layout component, with setters the generated
 * subclass implements and getters that return the last values set. It offers inflation into an
 * optional parent.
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
 * Data binding of cell_point_card: the views the point card code fills.
 */
public abstract class CellPointCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cellContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout pointContainer;

    /**
     * Null until setViewModel runs; the subclass only stores it.
     */
    @Bindable
    protected li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel mViewModel;

    @Bindable
    protected li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component mComponent;

    /**
     * Views must arrive in this order: container, image, point container.
     */
    protected CellPointCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cellContainer, ImageView image, LinearLayout pointContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellContainer = cellContainer;
        this.image = image;
        this.pointContainer = pointContainer;
    }

    public abstract void setViewModel(@Nullable li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setComponent(@Nullable li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component component);

    @Nullable
    public li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component getComponent() {
        return mComponent;
    }

    @NonNull
    public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, where the other layouts' inflate methods pass
        // null; attachToRoot decides whether the root joins the given parent.
        return ViewDataBinding.<CellPointCardBinding>inflateInternal(inflater, R.layout.cell_point_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
