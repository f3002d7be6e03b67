/*
 * Maps the four id-bearing views of fragment_form2 into slots 1 to 4 of a five-slot array, with
 * the root in slot 0. Setting either the view model or the appearance sets a single dirty bit and
 * requests a rebind. executeBindings then clears that bit and, when an appearance is present,
 * paints the root with the input background colour. No observable fields are tracked, so only
 * those setters and invalidateAll start a pass.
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
 * Finds the views of fragment_form2 by id and applies its variables when they change.
 */
public class FragmentForm2BindingImpl extends FragmentForm2Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.progressBlur, 3);
        sViewsWithIds.put(R.id.progressBarBlur, 4);
    }

    public FragmentForm2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentForm2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding registers no LiveData or observables.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (eightbitlab.com.blurview.BlurView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both variables share bit 0x1, so any change reruns the whole binding.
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
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel) variable);
            return true;
        }
        if (BR.appearance == variableId) {
            setAppearance((li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance appearance) {
        this.mAppearance = appearance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so every change report is declined and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because one pass handles every change the same
        // way.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With a null appearance the root background keeps whatever it had rather than being
        // reset.
        if (mAppearance != null) {
            getRoot().setBackgroundColor(mAppearance.getInput().getBackgroundColor());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
