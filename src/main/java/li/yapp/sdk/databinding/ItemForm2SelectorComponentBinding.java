/*
 * Declares the select component item's info text, selected items container and error text, plus a
 * readonly flag and a SelectComponentInfo appearance as @Bindable variables. The subclass
 * implements the setters and decides what each one triggers. The getters read the stored fields,
 * and the static factories bind item_form2_selector_component through the default
 * DataBindingComponent.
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
 * Data binding of item_form2_selector_component: a select input: its selected items, info and error messages.
 */
public abstract class ItemForm2SelectorComponentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView infoMessage;

    @NonNull
    public final android.widget.LinearLayout selectedItems;

    @NonNull
    public final android.widget.TextView errorMessage;

    /**
     * A primitive, so it reads false until setReadonly is called.
     */
    @Bindable
    protected boolean mReadonly;

    /**
     * Null until setAppearance stores a value.
     */
    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Appearance mAppearance;

    protected ItemForm2SelectorComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView infoMessage, android.widget.LinearLayout selectedItems, android.widget.TextView errorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoMessage = infoMessage;
        this.selectedItems = selectedItems;
        this.errorMessage = errorMessage;
    }

    /**
     * Implementations receive a primitive, so readonly has no null state.
     */
    public abstract void setReadonly(boolean readonly);

    public boolean getReadonly() {
        return mReadonly;
    }

    public abstract void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Appearance appearance);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Appearance getAppearance() {
        return mAppearance;
    }

    @NonNull
    public static ItemForm2SelectorComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated item is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForm2SelectorComponentBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from item_form2_selector_component.
        return (ItemForm2SelectorComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component);
    }
}
