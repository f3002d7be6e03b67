/*
 * Writes a note's title and body into two text views each time the cell is set or the binding is
 * invalidated. No LiveData is observed, so only setCell and invalidateAll mark work: 0x1 for a new
 * cell, 0x2 for a full invalidation, and executeBindings takes and clears these bits under the
 * lock before writing.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell;

/**
 * Binds a note's title and text from the variable cell.
 */
public class CellCouponDetailInformationBindingImpl extends CellCouponDetailInformationBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.information_container, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public CellCouponDetailInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CellCouponDetailInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 falls under the 0x3 mask of executeBindings, so the first pass writes both
            // texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.cell == variableId) {
            setCell((YLCouponDetailInformationCell) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCell(@Nullable YLCouponDetailInformationCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for BR.cell, then asks for a rebind; the texts change on the next
        // binding pass, not here.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (the constructor passes a local field count of 0), so no change is
        // ever claimed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLCouponDetailInformationCell cell = mCell;
        String cellTitle = null;
        String cellBody = null;
        // 0x3 = 0x1 | 0x2: either a new cell or a full invalidation rewrites both texts together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null cell leaves both strings null, and both text views are set to null.
            if (cell != null) {
                cellTitle = cell.getTitle();
                cellBody = cell.getBody();
            }
            TextViewBindingAdapter.setText(this.mboundView1, cellTitle);
            TextViewBindingAdapter.setText(this.mboundView2, cellBody);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
