/*
 * Declares the typed interface of the placeholder row shown by a select input. It holds one text
 * view and one bindable value, the select component's info, whose placeholder string the Impl
 * writes into the text. The setter is abstract and implemented by
 * ItemForm2SelectorComponentPlaceholderBindingImpl; inflate and bind create instances for the
 * layout.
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
 * Data binding of item_form2_selector_component_placeholder: the placeholder of a select input with nothing selected.
 */
public abstract class ItemForm2SelectorComponentPlaceholderBinding extends ViewDataBinding {
    /**
     * Filled once by the constructor and used as the target of the placeholder string.
     */
    @NonNull
    public final android.widget.TextView placeholderText;

    /**
     * Binding reads only the placeholder of this object; the getter returns the whole object as
     * last set.
     */
    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo mComponentInfo;

    /**
     * Receives the placeholder text view that the Impl found by id.
     */
    protected ItemForm2SelectorComponentPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView placeholderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderText = placeholderText;
    }

    public abstract void setComponentInfo(@Nullable li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo componentInfo);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo getComponentInfo() {
        return mComponentInfo;
    }

    /**
     * Inflates the placeholder layout with the default binding component.
     */
    @NonNull
    public static ItemForm2SelectorComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_placeholder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated placeholder view and returns its binding.
     */
    @NonNull
    public static ItemForm2SelectorComponentPlaceholderBinding bind(@NonNull View view) {
        return (ItemForm2SelectorComponentPlaceholderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_placeholder);
    }
}
