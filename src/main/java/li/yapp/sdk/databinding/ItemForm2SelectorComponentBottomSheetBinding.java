/*
 * Declares the typed interface of one choice row in a selector bottom sheet. It holds references
 * to the row's divider, name text and check-mark image, plus four bindable values: the choice, the
 * sheet's appearance, a selected flag and a divider flag. The setters are abstract and implemented
 * by ItemForm2SelectorComponentBottomSheetBindingImpl, which stores each value and schedules a
 * rebind; the getters return the value last stored. inflate and bind are the two ways to get an
 * instance for this layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Data binding of item_form2_selector_component_bottom_sheet: one item of the bottom sheet, checked when selected.
 */
public abstract class ItemForm2SelectorComponentBottomSheetBinding extends ViewDataBinding {
    /**
     * The view fields are final and filled once by the constructor from the inflated layout, so
     * they stay tied to the same views for the binding's lifetime.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView itemName;

    @NonNull
    public final android.widget.ImageView checkMark;

    /**
     * Bindable fields hold only the last value passed to a setter; the views change when the
     * scheduled rebind runs, so a view read right after a setter may still show the old value.
     */
    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Item mItem;

    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance mAppearance;

    @Bindable
    protected boolean mIsSelected;

    @Bindable
    protected boolean mShowDivider;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the Impl passes 0 because this
     * layout observes no fields.
     */
    protected ItemForm2SelectorComponentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.TextView itemName, android.widget.ImageView checkMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.itemName = itemName;
        this.checkMark = checkMark;
    }

    public abstract void setItem(@Nullable li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Item item);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Item getItem() {
        return mItem;
    }

    public abstract void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance appearance);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance getAppearance() {
        return mAppearance;
    }

    public abstract void setIsSelected(boolean isSelected);

    public boolean getIsSelected() {
        return mIsSelected;
    }

    public abstract void setShowDivider(boolean showDivider);

    public boolean getShowDivider() {
        return mShowDivider;
    }

    /**
     * Inflates through the library's default binding component; with attachToRoot false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemForm2SelectorComponentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout and returns the binding instance for it.
     */
    @NonNull
    public static ItemForm2SelectorComponentBottomSheetBinding bind(@NonNull View view) {
        return (ItemForm2SelectorComponentBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_bottom_sheet);
    }
}
