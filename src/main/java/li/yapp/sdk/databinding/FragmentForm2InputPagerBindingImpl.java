/*
 * Connects the form input pager screen to a Form2ViewModel and three appearance values. The
 * constructor finds fifteen views by id into a bindings array and passes them to the parent type
 * in index order. Each setter stores its value, raises a single dirty bit and requests a rebind.
 * executeBindings then clears the bit, wires the PREV, NEXT and exit buttons to the view model,
 * and applies the colors and the exit button's visibility. Only the dirty bit is read and written
 * under the object's lock; the variables are plain fields.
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
 * Finds the views of fragment_form2_input_pager by id and applies its variables when they change.
 */
public class FragmentForm2InputPagerBindingImpl extends FragmentForm2InputPagerBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 15, and each number must match the cast at the same index in the private
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.btnExit, 2);
        sViewsWithIds.put(R.id.pageIndicator, 3);
        sViewsWithIds.put(R.id.btnPrev, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.backgroundDimBlur, 6);
        sViewsWithIds.put(R.id.bottomSheet, 7);
        sViewsWithIds.put(R.id.bottomSheetDummy, 8);
        sViewsWithIds.put(R.id.bottomSheetLowerMessage, 9);
        sViewsWithIds.put(R.id.bottomSheetContent, 10);
        sViewsWithIds.put(R.id.bottomSheetPager, 11);
        sViewsWithIds.put(R.id.bottomSheetTabs, 12);
        sViewsWithIds.put(R.id.bottomSheetKnob, 13);
        sViewsWithIds.put(R.id.bottomSheetTouchRegion, 14);
        sViewsWithIds.put(R.id.keyboardAccessoryViewContainer, 15);
    }

    public FragmentForm2InputPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 16 slots, the root plus the fifteen ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentForm2InputPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (li.yapp.sdk.features.form2.presentation.view.Form2PageIndicatorView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (eightbitlab.com.blurview.BlurView) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root so it can be
        // found from the view. invalidateAll then marks everything dirty so that the first bind
        // runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers all four variables, so any change reruns the whole of
            // executeBindings. Assigning rather than OR-ing also replaces the all-ones start
            // value.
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
        // Dispatches on the BR id and returns false for an id this layout does not have. A value
        // of the wrong type throws ClassCastException, and a null fromListOrConfirm throws
        // NullPointerException when it is unboxed.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel) variable);
            return true;
        }
        if (BR.appearance == variableId) {
            setAppearance((li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance) variable);
            return true;
        }
        if (BR.fromListOrConfirm == variableId) {
            setFromListOrConfirm((Boolean) variable);
            return true;
        }
        if (BR.bottomSheetAppearance == variableId) {
            setBottomSheetAppearance((li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel) {
        // The value is stored outside the lock, and only the dirty bit is guarded.
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance appearance) {
        this.mAppearance = appearance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }

    @Override
    public void setFromListOrConfirm(boolean fromListOrConfirm) {
        // False hides the exit button on the next bind.
        this.mFromListOrConfirm = fromListOrConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fromListOrConfirm);
        super.requestRebind();
    }

    @Override
    public void setBottomSheetAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance bottomSheetAppearance) {
        this.mBottomSheetAppearance = bottomSheetAppearance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bottomSheetAppearance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bit is cleared before the fields are read, so a setter that runs after this
            // point raises it again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // The view model is copied into a local so the listeners keep the one from this pass; a
        // later setViewModel rebinds and installs new listeners. With a null view model the
        // buttons do nothing.
        final Form2ViewModel viewModel = mViewModel;
        // PREV goes back a page, NEXT checks the page and goes on, exit leaves an input opened from the list or confirm screen.
        this.btnPrev.setOnClickListener(v -> { if (viewModel != null) viewModel.moveToPrevScreen(true); });
        this.btnNext.setOnClickListener(v -> { if (viewModel != null) viewModel.moveToNextScreen(); });
        this.btnExit.setOnClickListener(v -> { if (viewModel != null) viewModel.moveToPrevScreen(false); });
        // True gives VISIBLE, and false gives GONE, so the button takes up no space.
        this.btnExit.setVisibility(mFromListOrConfirm ? View.VISIBLE : View.GONE);
        // A null appearance leaves the background and button colors as they were.
        if (mAppearance != null) {
            getRoot().setBackgroundColor(mAppearance.getBackgroundColor());
            this.btnPrev.setTextColor(mAppearance.getButtonColor());
            this.btnNext.setTextColor(mAppearance.getButtonColor());
        }
        if (mBottomSheetAppearance != null) {
            // A null bottom sheet appearance leaves the message color unchanged.
            this.bottomSheetLowerMessage.setTextColor(mBottomSheetAppearance.getText().getColor());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
