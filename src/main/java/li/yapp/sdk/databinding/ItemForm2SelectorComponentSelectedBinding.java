/*
 * Declares the typed interface of one selected-value row of a select input. It holds the group
 * name text, item text and remove button, with four bindable values: group name, item text, a
 * readonly flag and the component's appearance. The abstract setters are implemented by
 * ItemForm2SelectorComponentSelectedBindingImpl, which stores them and schedules a rebind; the
 * getters return the last stored values. inflate and bind produce instances.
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
 * Data binding of item_form2_selector_component_selected: one selected item of a select input, with its group name and remove button.
 */
public abstract class ItemForm2SelectorComponentSelectedBinding extends ViewDataBinding {
    /**
     * The view fields are set once by the constructor in the order group name, item text, remove
     * button.
     */
    @NonNull
    public final android.widget.TextView groupNameText;

    @NonNull
    public final android.widget.TextView itemText;

    /**
     * Its visibility is driven by readonly during binding, so setting it directly is overwritten
     * on the next rebind.
     */
    @NonNull
    public final android.widget.ImageView btnRemove;

    /**
     * A null or empty group name hides the group name view when the binding runs.
     */
    @Bindable
    protected java.lang.String mGroupName;

    @Bindable
    protected java.lang.String mText;

    /**
     * When true, binding takes the remove button out of the layout.
     */
    @Bindable
    protected boolean mReadonly;

    /**
     * Unlike the bottom-sheet rows, this uses SelectComponentInfo.Appearance, and both its text
     * colour and text size are applied to the item text.
     */
    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Appearance mAppearance;

    /**
     * The Impl passes the views in this parameter order and 0 local fields.
     */
    protected ItemForm2SelectorComponentSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView groupNameText, android.widget.TextView itemText, android.widget.ImageView btnRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupNameText = groupNameText;
        this.itemText = itemText;
        this.btnRemove = btnRemove;
    }

    public abstract void setGroupName(@Nullable java.lang.String groupName);

    @Nullable
    public java.lang.String getGroupName() {
        return mGroupName;
    }

    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    public abstract void setReadonly(boolean readonly);

    public boolean getReadonly() {
        return mReadonly;
    }

    public abstract void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Appearance appearance);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Appearance getAppearance() {
        return mAppearance;
    }

    /**
     * Inflates the selected-row layout with the default binding component.
     */
    @NonNull
    public static ItemForm2SelectorComponentSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_selected, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated selected-row view and returns its binding.
     */
    @NonNull
    public static ItemForm2SelectorComponentSelectedBinding bind(@NonNull View view) {
        return (ItemForm2SelectorComponentSelectedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_selected);
    }
}
