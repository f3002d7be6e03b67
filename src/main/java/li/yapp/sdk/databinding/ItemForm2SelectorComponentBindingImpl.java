/*
 * Binds the select component item: the infoMessage, selectedItems and errorMessage views found by
 * id fill slots 1 to 3 next to the root. Both variables set the same dirty bit and request a
 * rebind. Every executeBindings pass shows infoMessage only while readonly is true; appearance is
 * stored and announced but not read during a pass.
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
 * Finds the views of item_form2_selector_component by id and applies its variables when they change.
 */
public class ItemForm2SelectorComponentBindingImpl extends ItemForm2SelectorComponentBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoMessage, 1);
        sViewsWithIds.put(R.id.selectedItems, 2);
        sViewsWithIds.put(R.id.errorMessage, 3);
    }

    public ItemForm2SelectorComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemForm2SelectorComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.readonly == variableId) {
            // Unboxing means a null variable throws NullPointerException here instead of being
            // refused.
            setReadonly((Boolean) variable);
            // Each matched id returns at once; ids other than readonly and appearance fall through
            // to false.
            return true;
        }
        if (BR.appearance == variableId) {
            setAppearance((li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Appearance) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setReadonly(boolean readonly) {
        this.mReadonly = readonly;
        synchronized(this) {
            // Both setters share bit 0x1, so either change reruns the whole of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's readonly property hear of the change before the rebind runs.
        notifyPropertyChanged(BR.readonly);
        super.requestRebind();
    }

    @Override
    public void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Appearance appearance) {
        this.mAppearance = appearance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being checked, so the step below runs on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // For example, right after construction mReadonly is false, so the first pass sets GONE;
        // setReadonly(true) sets bit 0x1, and the next pass makes it VISIBLE.
        this.infoMessage.setVisibility(mReadonly ? View.VISIBLE : View.GONE);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
