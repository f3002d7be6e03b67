/*
 * Declares the typed interface of a section header row in the selector bottom sheet. It holds the
 * divider and header text views, plus three bindable values: the heading text, a divider flag and
 * the sheet's appearance. The abstract setters are implemented by
 * ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl, which stores each value and
 * schedules a rebind; the getters return what was last stored. Instances come from inflate or
 * bind.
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
 * Data binding of item_form2_selector_component_bottom_sheet_section_header: a group's header in the bottom sheet.
 */
public abstract class ItemForm2SelectorComponentBottomSheetSectionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView headerText;

    /**
     * Holds the last text passed to setText; the header view is updated only when the scheduled
     * rebind runs.
     */
    @Bindable
    protected java.lang.String mText;

    @Bindable
    protected boolean mShowDivider;

    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance mAppearance;

    /**
     * Receives the views found by the Impl constructor in this order, divider first; the Impl
     * passes 0 local fields.
     */
    protected ItemForm2SelectorComponentBottomSheetSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.headerText = headerText;
    }

    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    public abstract void setShowDivider(boolean showDivider);

    public boolean getShowDivider() {
        return mShowDivider;
    }

    public abstract void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance appearance);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance getAppearance() {
        return mAppearance;
    }

    /**
     * Inflates the header layout through the default binding component; with attachToRoot false,
     * root only provides layout parameters.
     */
    @NonNull
    public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_bottom_sheet_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated header view and returns its binding.
     */
    @NonNull
    public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding bind(@NonNull View view) {
        return (ItemForm2SelectorComponentBottomSheetSectionHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_bottom_sheet_section_header);
    }
}
