/*
 * Implements the section header binding. The constructor finds the divider and header text by id.
 * Each of the three setters stores its value, sets the one dirty bit and requests a rebind, and
 * executeBindings then writes the text, colour and divider visibility together. Because every
 * variable shares that bit, changing any one of them reapplies all three.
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
 * Finds the views of item_form2_selector_component_bottom_sheet_section_header by id and applies its variables when they change.
 */
public class ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl extends ItemForm2SelectorComponentBottomSheetSectionHeaderBinding {

    /**
     * Slot numbers must match the casts in the private constructor: 1 is the divider, 2 the header
     * text, and 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.headerText, 2);
    }

    public ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind, so the header starts from the defaults: no text, no divider,
        // layout colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones value with the single bit used by this layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports whether a setter or invalidateAll has run since the last executeBindings.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts text, showDivider and appearance; any other id returns false and changes
        // nothing.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
            return true;
        }
        if (BR.showDivider == variableId) {
            // Unboxing the cast value means a null Boolean throws here.
            setShowDivider((Boolean) variable);
            return true;
        }
        if (BR.appearance == variableId) {
            setAppearance((li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        // Each setter follows the same steps: store, mark dirty, notify, then request the rebind
        // that reads the stored value.
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies Observable listeners of this binding that text changed, before the views
        // themselves are updated.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }

    @Override
    public void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance appearance) {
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
        synchronized(this) {
            // Clearing first lets a setter that runs during this pass mark the bit again.
            mDirtyFlags = 0;
        }
        // Unlike the choice row, the text is written even when null, so a null heading empties the
        // header.
        this.headerText.setText(mText);
        if (mAppearance != null) {
            // A null appearance keeps the current text colour.
            this.headerText.setTextColor(mAppearance.getText().getColor());
        }
        // GONE takes the divider out of the layout entirely instead of leaving an empty gap.
        this.divider.setVisibility(mShowDivider ? View.VISIBLE : View.GONE);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
