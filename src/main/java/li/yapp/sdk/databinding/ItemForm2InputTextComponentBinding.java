/*
 * Declares the title, input field and error text of the text input item, plus two static factories
 * that build the binding for item_form2_input_text_component through the default
 * DataBindingComponent. The protected constructor only stores the views a subclass hands it.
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
 * Data binding of item_form2_input_text_component: a text (or date) input: its title, field and error messages.
 */
public abstract class ItemForm2InputTextComponentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.EditText input;

    @NonNull
    public final android.widget.TextView errorMessage;

    protected ItemForm2InputTextComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.EditText input, android.widget.TextView errorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.input = input;
        this.errorMessage = errorMessage;
    }

    @NonNull
    public static ItemForm2InputTextComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_input_text_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForm2InputTextComponentBinding bind(@NonNull View view) {
        // The cast requires the view to come from item_form2_input_text_component.
        return (ItemForm2InputTextComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_input_text_component);
    }
}
