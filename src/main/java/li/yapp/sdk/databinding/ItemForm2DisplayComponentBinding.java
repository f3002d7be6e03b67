/*
 * Declares the three views of the display component item, plus two static factories that build the
 * generated binding for item_form2_display_component through the default DataBindingComponent.
 * Subclasses supply the views to the protected constructor, which only stores them.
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
 * Data binding of item_form2_display_component: a text, an image, or a composite input's title with its merged errors.
 */
public abstract class ItemForm2DisplayComponentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView text;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView errorMessage;

    protected ItemForm2DisplayComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView text, android.widget.ImageView image, android.widget.TextView errorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.image = image;
        this.errorMessage = errorMessage;
    }

    @NonNull
    public static ItemForm2DisplayComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_display_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForm2DisplayComponentBinding bind(@NonNull View view) {
        // The view must already belong to item_form2_display_component, since the result is cast
        // to this binding type.
        return (ItemForm2DisplayComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_display_component);
    }
}
