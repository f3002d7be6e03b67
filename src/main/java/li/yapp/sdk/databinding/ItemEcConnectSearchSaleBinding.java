/*
 * Declares the single view of the sale search item, a FlexboxLayout handed in by the subclass
 * constructor; the binding has no variables, so there is nothing to set on it.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Data binding of item_ec_connect_search_sale: the flexbox that holds the sale check buttons.
 */
public abstract class ItemEcConnectSearchSaleBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout saleContainer;

    protected ItemEcConnectSearchSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlexboxLayout saleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saleContainer = saleContainer;
    }
}
