/*
 * Rebinds the header title and the loading bar from a set of dirty bits: each setter or observed
 * change ORs in a bit and asks for a rebind, and executeBindings takes and clears the set under
 * the lock, then refreshes only the views whose bits are set. Bit 0x1 is a change of the observed
 * state LiveData, 0x2 a new view model, 0x4 new loaded data and 0x8 a full invalidation. The state
 * LiveData is re-registered whenever the view model may have changed, so the observer follows the
 * current model.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel;

/**
 * Binds the book's title (from loadedData) into the header and shows the loading bar while the
 * view model's state is Loading (local field 0, viewModel.state).
 */
public class ActivityBookReaderBindingImpl extends ActivityBookReaderBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.footer, 5);
        sViewsWithIds.put(R.id.seek_bar, 6);
        sViewsWithIds.put(R.id.recommend_frame, 7);
        sViewsWithIds.put(R.id.recommend_background, 8);
        sViewsWithIds.put(R.id.recommend_image, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityBookReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityBookReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (eightbitlab.com.blurview.BlurView) bindings[8]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[6]
            , (li.yapp.sdk.features.ebook.presentation.view.customview.YLBookReaderViewPager) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills both the title and the loading
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone, yet it falls under both masks of executeBindings (0xb and 0xc), so every
            // bound view is refreshed.
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((YLBookReaderViewModel) variable);
        } else if (BR.loadedData == variableId) {
            setLoadedData((YLBookReaderViewModel.State.Loaded) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLBookReaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLoadedData(@Nullable YLBookReaderViewModel.State.Loaded LoadedData) {
        this.mLoadedData = LoadedData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loadedData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state LiveData, is observed; any other id is not this binding's.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLBookReaderViewModel viewModel = mViewModel;
        YLBookReaderViewModel.State.Loaded loadedData = mLoadedData;
        // 0xb = 0x1 | 0x2 | 0x8: a state change, a new view model or a full invalidation. New
        // loaded data alone (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<YLBookReaderViewModel.State> viewModelState = viewModel != null ? viewModel.getState() : null;
            // Moves the observer onto the current model's LiveData, or drops it when the view
            // model is null, so later state changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelState);
            YLBookReaderViewModel.State state = viewModelState != null ? viewModelState.getValue() : null;
            // Shown only while the state is Loading; with no view model or no value yet the state
            // is null and the bar is GONE.
            this.progressBar.setVisibility(state instanceof YLBookReaderViewModel.State.Loading ? View.VISIBLE : View.GONE);
        }
        // 0xc = 0x4 | 0x8: only new loaded data or a full invalidation rewrites the title.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, loadedData != null ? loadedData.getTitle() : null);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
