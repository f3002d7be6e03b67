/*
 * Keeps the coupon detail screen in step with a YLCouponDetailViewModel. The constructor maps 45
 * views by index and marks the view model dirty. setViewModel, and LiveData changes reported
 * through onFieldChange, set bits in mDirtyFlags. executeBindings later takes and clears those
 * bits under the lock, re-registers the affected LiveData and pushes every current value into the
 * views. The click listeners are rebuilt only when the view model bit is set, and each forwards a
 * button click to one view-model method chosen by an action code.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;

/**
 * Binds the coupon detail to its view model's LiveData: each LiveData is one local field (0 to
 * 13) and the view model is flag 14. The use, confirm, favourite and close buttons call the
 * view model.
 */
public class FragmentCouponDetailBindingImpl extends FragmentCouponDetailBinding {

    /**
     * Maps a layout id to its slot in the array that mapBindings fills. Slots 2 to 44 become the
     * base-class view fields in constructor order. Slots 0 and 1 are not in this table and are
     * kept as mboundView0 and mboundView1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcode, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.code_container, 4);
        sViewsWithIds.put(R.id.code_image_divider, 5);
        sViewsWithIds.put(R.id.confirmation_container, 6);
        sViewsWithIds.put(R.id.confirmation_contents, 7);
        sViewsWithIds.put(R.id.confirmation_description, 8);
        sViewsWithIds.put(R.id.confirmation_not_use, 9);
        sViewsWithIds.put(R.id.confirmation_notice, 10);
        sViewsWithIds.put(R.id.confirmation_title, 11);
        sViewsWithIds.put(R.id.confirmation_title_container, 12);
        sViewsWithIds.put(R.id.confirmation_use, 13);
        sViewsWithIds.put(R.id.confirmation_use_button_text, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.copy_container, 16);
        sViewsWithIds.put(R.id.countdown_container, 17);
        sViewsWithIds.put(R.id.coupon_code, 18);
        sViewsWithIds.put(R.id.coupon_container, 19);
        sViewsWithIds.put(R.id.expiration_container, 20);
        sViewsWithIds.put(R.id.expiration_date, 21);
        sViewsWithIds.put(R.id.expiration_date_label, 22);
        sViewsWithIds.put(R.id.expiration_used_date, 23);
        sViewsWithIds.put(R.id.expiration_used_label, 24);
        sViewsWithIds.put(R.id.favorite, 25);
        sViewsWithIds.put(R.id.favorite_container, 26);
        sViewsWithIds.put(R.id.image, 27);
        sViewsWithIds.put(R.id.image_container, 28);
        sViewsWithIds.put(R.id.image_title, 29);
        sViewsWithIds.put(R.id.image_title_background, 30);
        sViewsWithIds.put(R.id.image_title_container, 31);
        sViewsWithIds.put(R.id.image_title_text, 32);
        sViewsWithIds.put(R.id.information, 33);
        sViewsWithIds.put(R.id.rest_container, 34);
        sViewsWithIds.put(R.id.rest_label, 35);
        sViewsWithIds.put(R.id.rest_time, 36);
        sViewsWithIds.put(R.id.scroll, 37);
        sViewsWithIds.put(R.id.start_date_wait_text, 38);
        sViewsWithIds.put(R.id.title, 39);
        sViewsWithIds.put(R.id.use_button, 40);
        sViewsWithIds.put(R.id.use_button_text, 41);
        sViewsWithIds.put(R.id.use_container, 42);
        sViewsWithIds.put(R.id.use_coupon_button_text, 43);
        sViewsWithIds.put(R.id.web_link_buttons_container, 44);
    }
    /**
     * Number of observed LiveData. Local field i uses dirty bit 1L << i, so bits 0 to 13 record
     * field changes and bit 14 is left for the view model.
     */
    private static final int FIELD_COUNT = 14;
    /**
     * This bit alone makes executeBindings re-register all 14 LiveData, reread them and rebuild
     * the four listeners.
     */
    private static final long FLAG_VIEW_MODEL = 1L << 14;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    // listeners
    private OnClickListenerImpl mViewModelOnUseClick;
    /**
     * The listener fields are kept between passes, so a new view model only retargets them instead
     * of allocating new ones. They are null while no view model is set.
     */
    private OnClickListenerImpl mViewModelOnConfirmUseClick;
    private OnClickListenerImpl mViewModelOnFavoriteClick;
    private OnClickListenerImpl mViewModelOnCloseClick;

    /**
     * mapBindings walks root and fills a 45-slot array using sViewsWithIds. The private
     * constructor then casts those slots into the named view fields.
     */
    public FragmentCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }

    private FragmentCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ScrollView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.compose.ui.platform.ComposeView) bindings[44]
            );
        // Slot 0 is the root and slot 1 is the description text. Their tags are cleared once
        // mapping is done.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with only the view model bit, which is still
        // enough for a full first pass.
        invalidateAll();
    }

    /** The LiveData of [viewModel] the layout reads, in local-field order. */
    private static LiveData<?>[] liveData(YLCouponDetailViewModel viewModel) {
        // The array order is the contract for local field ids and for the values indexes in
        // executeBindings. For example, index 6 is getRestTime, so a rest-time change sets dirty
        // bit 64 and its value is written to restTime. Reordering here without matching
        // executeBindings sends values to the wrong views or fails at their casts.
        return new LiveData<?>[] { viewModel.getTitle(), viewModel.getTitleColor(), viewModel.getDescription(), viewModel.getCouponCode(), viewModel.getExpirationDate(), viewModel.getUsedDate(), viewModel.getRestTime(), viewModel.getFavoriteVisibility(), viewModel.getToolbarVisibility(), viewModel.getCouponCodeVisibility(), viewModel.getBarcodeVisibility(), viewModel.getRestVisibility(), viewModel.getStartDateWaitVisibility(), viewModel.getUseButtonEnabled() };
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: pending field bits are dropped, because the view model bit
            // already re-registers and rereads every field.
            mDirtyFlags = FLAG_VIEW_MODEL;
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
        // Only the viewModel variable is known here, and any other id returns false. An object of
        // another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((YLCouponDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLCouponDetailViewModel ViewModel) {
        // Stored before the dirty bit is set, so the next executeBindings reads the new model. A
        // null model unbinds every LiveData and clears the listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (BR._all) on one of the 14 LiveData fields counts, and
        // returning true lets the base class schedule a rebind. For example, a change on field 9
        // (coupon code visibility) sets bit 512.
        if (localFieldId >= 0 && localFieldId < FIELD_COUNT && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Changes that arrive during the pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLCouponDetailViewModel viewModel = mViewModel;
        Object[] values = new Object[FIELD_COUNT];
        if (viewModel != null) {
            LiveData<?>[] liveData = liveData(viewModel);
            for (int i = 0; i < FIELD_COUNT; i++) {
                // A LiveData is re-registered only when its own bit or the view model bit is set.
                // Every value is still reread, so all views are rewritten on each pass.
                if ((dirtyFlags & (FLAG_VIEW_MODEL | (1L << i))) != 0) {
                    updateLiveDataRegistration(i, liveData[i]);
                }
                values[i] = liveData[i].getValue();
            }
        } else {
            // With no view model every observer is dropped and values stays all null.
            for (int i = 0; i < FIELD_COUNT; i++) {
                updateLiveDataRegistration(i, null);
            }
        }
        // Listeners change only with the view model; a field change alone leaves them as they are.
        // Each helper is reused if it exists and retargeted through setValue, which returns null
        // for a null model, so the buttons lose their listeners.
        if ((dirtyFlags & FLAG_VIEW_MODEL) != 0) {
            mViewModelOnUseClick = viewModel == null ? null : (mViewModelOnUseClick == null ? new OnClickListenerImpl() : mViewModelOnUseClick).setValue(viewModel, 0);
            mViewModelOnConfirmUseClick = viewModel == null ? null : (mViewModelOnConfirmUseClick == null ? new OnClickListenerImpl() : mViewModelOnConfirmUseClick).setValue(viewModel, 1);
            mViewModelOnFavoriteClick = viewModel == null ? null : (mViewModelOnFavoriteClick == null ? new OnClickListenerImpl() : mViewModelOnFavoriteClick).setValue(viewModel, 2);
            mViewModelOnCloseClick = viewModel == null ? null : (mViewModelOnCloseClick == null ? new OnClickListenerImpl() : mViewModelOnCloseClick).setValue(viewModel, 3);
            this.useButton.setOnClickListener(mViewModelOnUseClick);
            this.confirmationUse.setOnClickListener(mViewModelOnConfirmUseClick);
            this.favorite.setOnClickListener(mViewModelOnFavoriteClick);
            this.close.setOnClickListener(mViewModelOnCloseClick);
        }
        // The one title string fills both imageTitle and title.
        TextViewBindingAdapter.setText(this.imageTitle, (String) values[0]);
        TextViewBindingAdapter.setText(this.title, (String) values[0]);
        // A null colour leaves the previous text colour in place instead of unboxing to 0.
        if (values[1] != null) {
            this.imageTitle.setTextColor(safeUnbox((Integer) values[1]));
        }
        TextViewBindingAdapter.setText(this.mboundView1, (String) values[2]);
        TextViewBindingAdapter.setText(this.couponCode, (String) values[3]);
        TextViewBindingAdapter.setText(this.expirationDate, (String) values[4]);
        TextViewBindingAdapter.setText(this.expirationUsedDate, (String) values[5]);
        TextViewBindingAdapter.setText(this.restTime, (String) values[6]);
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a visibility LiveData
        // without a value shows its view. Likewise a null Boolean at index 13 becomes false and
        // disables the use button.
        this.favoriteContainer.setVisibility(safeUnbox((Integer) values[7]));
        this.close.setVisibility(safeUnbox((Integer) values[8]));
        this.codeContainer.setVisibility(safeUnbox((Integer) values[9]));
        this.barcode.setVisibility(safeUnbox((Integer) values[10]));
        this.countdownContainer.setVisibility(safeUnbox((Integer) values[11]));
        this.startDateWaitText.setVisibility(safeUnbox((Integer) values[12]));
        this.useButton.setEnabled(safeUnbox((Boolean) values[13]));
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * A single class serves all four buttons, and action selects which view-model method runs.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private YLCouponDetailViewModel value;
        private int action;

        /**
         * Returns this only when value is non-null, so callers can assign the result directly and
         * get null for a missing model.
         */
        public OnClickListenerImpl setValue(YLCouponDetailViewModel value, int action) {
            this.value = value;
            this.action = action;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Codes 0 to 2 call use, confirm-use and favourite. Code 3, and any other code, falls
            // to default and calls onCloseClick.
            switch (action) {
                case 0: value.onUseClick(); break;
                case 1: value.onConfirmUseClick(); break;
                case 2: value.onFavoriteClick(); break;
                default: value.onCloseClick(); break;
            }
        }
    }
}
