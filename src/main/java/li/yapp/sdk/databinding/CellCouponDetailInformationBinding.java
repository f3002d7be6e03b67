/*
 * Declares the binding of one coupon note cell: the container view as a final field and the cell
 * variable, whose setter the generated subclass implements and whose getter returns the last value
 * set.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell;

/**
 * Data binding of cell_coupon_detail_information: one of the coupon's notes.
 */
public abstract class CellCouponDetailInformationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout informationContainer;

    @Bindable
    protected YLCouponDetailInformationCell mCell;

    /**
     * Passes the slot count up; the single view is stored once and never changes.
     */
    protected CellCouponDetailInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout informationContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.informationContainer = informationContainer;
    }

    public abstract void setCell(@Nullable YLCouponDetailInformationCell cell);

    @Nullable
    public YLCouponDetailInformationCell getCell() {
        return mCell;
    }
}
