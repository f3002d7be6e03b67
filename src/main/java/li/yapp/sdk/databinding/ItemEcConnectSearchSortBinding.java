package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of item_ec_connect_search_sort: the sort row, with no views of its own.
 */
public abstract class ItemEcConnectSearchSortBinding extends ViewDataBinding {
    protected ItemEcConnectSearchSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
