/*
 * Declares the footer item's register button and footer container, plus two @Bindable variables,
 * the list screen appearance and the form view model, whose setters a generated subclass
 * implements. The protected constructor stores the views, and the static factories build the
 * binding for item_form2_list_footer through the default DataBindingComponent.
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
 * Data binding of item_form2_list_footer: the list and confirm screens' footer: the register and skip buttons.
 */
public abstract class ItemForm2ListFooterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRegister;

    @NonNull
    public final android.widget.LinearLayout footer;

    /**
     * Stays null until a subclass's setAppearance runs; getAppearance returns whatever was stored
     * last.
     */
    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance mAppearance;

    @Bindable
    protected li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel mViewModel;

    protected ItemForm2ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnRegister, android.widget.LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.footer = footer;
    }

    /**
     * Abstract, so whether setting the appearance schedules a rebind is up to the generated
     * subclass.
     */
    public abstract void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance getAppearance() {
        return mAppearance;
    }

    public abstract void setViewModel(@Nullable li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemForm2ListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated footer is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_list_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForm2ListFooterBinding bind(@NonNull View view) {
        // The cast requires the view to come from item_form2_list_footer.
        return (ItemForm2ListFooterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_list_footer);
    }
}
