/*
 * Declares the views and variables of the search price item: two EditText fields passed in by a
 * subclass constructor, and two @Bindable variables whose setters are left abstract. The getters
 * just return the last value a subclass stored, so they read null until a setter runs.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchPriceInfo;
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchPriceItem;

/**
 * Data binding of item_ec_connect_search_price: the minimum and maximum price fields.
 */
public abstract class ItemEcConnectSearchPriceBinding extends ViewDataBinding {
    @NonNull
    public final EditText maxPrice;

    @NonNull
    public final EditText minPrice;

    @Bindable
    protected SearchPriceItem mPriceItem;

    @Bindable
    protected SearchPriceInfo mPriceInfo;

    /**
     * The local field count tells ViewDataBinding how many observable slots to allocate; the price
     * implementation passes 2, one per LiveData field.
     */
    protected ItemEcConnectSearchPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText maxPrice, EditText minPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
    }

    public abstract void setPriceItem(@Nullable SearchPriceItem priceItem);

    @Nullable
    public SearchPriceItem getPriceItem() {
        return mPriceItem;
    }

    public abstract void setPriceInfo(@Nullable SearchPriceInfo priceInfo);

    @Nullable
    public SearchPriceInfo getPriceInfo() {
        return mPriceInfo;
    }
}
