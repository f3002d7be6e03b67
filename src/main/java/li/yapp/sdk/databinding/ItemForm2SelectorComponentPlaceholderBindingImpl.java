/*
 * Implements the placeholder binding. The constructor locates the single placeholder text view by
 * id. setComponentInfo stores the info, sets the dirty bit and requests a rebind, and
 * executeBindings copies the info's placeholder into the text view. With one variable, the dirty
 * bit corresponds to exactly one bound value.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

/**
 * Finds the views of item_form2_selector_component_placeholder by id and applies its variables when they change.
 */
public class ItemForm2SelectorComponentPlaceholderBindingImpl extends ItemForm2SelectorComponentPlaceholderBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the placeholder text; slot 0 is the root.
        sViewsWithIds.put(R.id.placeholderText, 1);
    }

    public ItemForm2SelectorComponentPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots: the root and the placeholder text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemForm2SelectorComponentPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules an initial bind; with no component info yet, that bind writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag so hasPendingBindings reports true until the bind runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // componentInfo is the only variable; every other id returns false.
        if (BR.componentInfo == variableId) {
            setComponentInfo((li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setComponentInfo(@Nullable li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo componentInfo) {
        // Storing before marking dirty ensures the scheduled executeBindings sees this info.
        this.mComponentInfo = componentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.componentInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the field is read, so a set that happens during the pass marks the
            // bit again.
            mDirtyFlags = 0;
        }
        // A null info leaves whatever text the view currently shows.
        if (mComponentInfo != null) {
            this.placeholderText.setText(mComponentInfo.getPlaceholder());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
