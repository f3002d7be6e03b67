/*
 * Keeps the login screen in step with its view model. liveData lists the model's thirty LiveData
 * in a fixed order, and that index serves as the local field, the dirty bit and the slot in the
 * values array. A LiveData change sets its bit through onFieldChange, a new model sets bit 30, and
 * executeBindings reads every value, re-registers the LiveData whose bits are set, then writes
 * texts, visibilities, alphas and margins to the twenty expression-bound views. The id, password
 * and email fields write typed text back into their LiveData through inverse listeners added on
 * the first pass.
 */
package li.yapp.sdk.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.auth.presentation.view.util.binding.AuthViewBindingAdapterKt;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

/**
 * Binds the login screen's panels, fields and icons to the view model's LiveData: each LiveData
 * is one local field (0 to 29), the view model is flag 30 and the first bind flag 31. The three
 * fields are two-way.
 */
public class FragmentAuthBindingImpl extends FragmentAuthBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 20 to 23 are the views found by id; slots 0 to 19 are the expression-bound views
        // kept in mboundViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 20);
        sViewsWithIds.put(R.id.login_button, 21);
        sViewsWithIds.put(R.id.forget_label, 22);
        sViewsWithIds.put(R.id.forget_send_mail_button, 23);
    }
    /**
     * One local field per entry of liveData, so this must equal that array's length; bits 0 to 29
     * of the dirty set belong to them.
     */
    private static final int FIELD_COUNT = 30;
    private static final long FLAG_VIEW_MODEL = 1L << 30;
    /**
     * Set only by invalidateAll and marks a pass that attaches the text watchers; as a long shift
     * it stays positive.
     */
    private static final long FLAG_FIRST_BIND = 1L << 31;

    // views
    @NonNull
    private final View[] mboundViews;

    // listeners
    private OnClickListenerImpl mViewModelOnIdDeleteClick;
    /**
     * Kept across passes so a new view model reuses the same three listener objects.
     */
    private OnClickListenerImpl mViewModelOnShowPasswordClick;
    private OnClickListenerImpl mViewModelOnEmailDeleteClick;

    /**
     * 0, 1 and 2 pick both the view in textChanged and the LiveData in liveData: id input with
     * inputId, password input with inputPassword, the email field (view 16) with inputEmail.
     */
    private final InverseBindingListener idInputandroidTextAttrChanged = textChanged(0);
    private final InverseBindingListener passwordInputandroidTextAttrChanged = textChanged(1);
    private final InverseBindingListener mboundView16androidTextAttrChanged = textChanged(2);

    public FragmentAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private FragmentAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (androidx.compose.ui.platform.ComposeView) bindings[23]
            , (android.widget.EditText) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[21]
            , (android.widget.EditText) bindings[10]
            );
        // Slots 0 to 19 include views 6 and 10, the id and password inputs the parent also holds;
        // all twenty get their tags reset.
        mboundViews = new View[20];
        for (int i = 0; i < 20; i++) {
            mboundViews[i] = (View) bindings[i];
            mboundViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /** The LiveData of [viewModel] the layout reads, in local-field order. */
    private static LiveData<?>[] liveData(YLAuthViewModel viewModel) {
        // Builds a fresh array on each call; the order here fixes every index below, e.g.
        // values[5] is the password input type and values[23] the logo's top margin.
        return new LiveData<?>[] {
            viewModel.getInputId(), viewModel.getInputPassword(), viewModel.getInputEmail(),
            viewModel.getLogoText(), viewModel.getErrorMessage(), viewModel.getPasswordInputType(),
            viewModel.getSplashContainerVisibility(), viewModel.getSplashContainerAlpha(),
            viewModel.getInputContainerVisibility(), viewModel.getInputContainerAlpha(),
            viewModel.getInputAlpha(), viewModel.getIdVisibility(), viewModel.getPasswordVisibility(),
            viewModel.getIdDeleteVisibility(), viewModel.getPasswordShowIconVisibility(),
            viewModel.getEmailDeleteVisibility(), viewModel.getForgetContainerVisibility(),
            viewModel.getForgetContainerAlpha(), viewModel.getSendMailContainerVisibility(),
            viewModel.getSendMailContainerAlpha(), viewModel.getSendMailCompleteContainerVisibility(),
            viewModel.getSendMailCompleteContainerAlpha(), viewModel.getLoadingVisibility(),
            viewModel.getLogoMarginTop(), viewModel.getIdLabelMarginTop(), viewModel.getIdInputMarginTop(),
            viewModel.getIdUnderlineMarginTop(), viewModel.getPasswordLabelMarginTop(),
            viewModel.getPasswordInputMarginTop(), viewModel.getPasswordUnderlineMarginTop(),
        };
    }

    private InverseBindingListener textChanged(final int field) {
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                View view = field == 0 ? idInput : field == 1 ? passwordInput : mboundViews[16];
                String text = TextViewBindingAdapter.getTextString((TextView) view);
                YLAuthViewModel viewModel = mViewModel;
                // Without a view model typed text goes nowhere; with one, the cast assumes the
                // first three LiveData are MutableLiveData of String.
                if (viewModel != null) {
                    ((MutableLiveData<String>) liveData(viewModel)[field]).setValue(text);
                }
            }
        };
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both bits together make the next pass re-register all thirty LiveData, rebuild the
            // click listeners and attach the text watchers.
            mDirtyFlags = FLAG_FIRST_BIND | FLAG_VIEW_MODEL;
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
            setViewModel((YLAuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of LiveData i sets bit i, e.g. errorMessage (field 4) sets 0x10; the range
        // check keeps ids out of bits 30 and 31.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLAuthViewModel viewModel = mViewModel;
        // Entries stay null when there is no view model.
        Object[] values = new Object[FIELD_COUNT];
        if (viewModel != null) {
            LiveData<?>[] liveData = liveData(viewModel);
            for (int i = 0; i < FIELD_COUNT; i++) {
                // Registration is redone only for a changed field or a new model, yet every value
                // is read; e.g. a change of loadingVisibility (bit 22) re-registers field 22
                // alone.
                if ((dirtyFlags & (FLAG_VIEW_MODEL | (1L << i))) != 0) {
                    updateLiveDataRegistration(i, liveData[i]);
                }
                values[i] = liveData[i].getValue();
            }
        } else {
            // No model: all thirty observers are dropped.
            for (int i = 0; i < FIELD_COUNT; i++) {
                updateLiveDataRegistration(i, null);
            }
        }
        // Each listener carries the model and an action code: 0 calls onIdDeleteClick from view 7,
        // 1 onShowPasswordClick from view 11, 2 onEmailDeleteClick from view 17.
        if ((dirtyFlags & FLAG_VIEW_MODEL) != 0 && viewModel != null) {
            mViewModelOnIdDeleteClick = (mViewModelOnIdDeleteClick == null ? new OnClickListenerImpl() : mViewModelOnIdDeleteClick).setValue(viewModel, 0);
            mViewModelOnShowPasswordClick = (mViewModelOnShowPasswordClick == null ? new OnClickListenerImpl() : mViewModelOnShowPasswordClick).setValue(viewModel, 1);
            mViewModelOnEmailDeleteClick = (mViewModelOnEmailDeleteClick == null ? new OnClickListenerImpl() : mViewModelOnEmailDeleteClick).setValue(viewModel, 2);
            mboundViews[7].setOnClickListener(mViewModelOnIdDeleteClick);
            mboundViews[11].setOnClickListener(mViewModelOnShowPasswordClick);
            mboundViews[17].setOnClickListener(mViewModelOnEmailDeleteClick);
        }
        // texts
        TextViewBindingAdapter.setText(idInput, (String) values[0]);
        // Every text is rewritten on each pass; the adapter leaves a view alone when its contents
        // already match, so a value echoed back from the inverse listener does not reset the
        // field.
        TextViewBindingAdapter.setText(passwordInput, (String) values[1]);
        TextViewBindingAdapter.setText((TextView) mboundViews[16], (String) values[2]);
        // The logo text goes to two views, 2 and 4.
        TextViewBindingAdapter.setText((TextView) mboundViews[2], (String) values[3]);
        TextViewBindingAdapter.setText((TextView) mboundViews[4], (String) values[3]);
        TextViewBindingAdapter.setText((TextView) mboundViews[13], (String) values[4]);
        // the input type is a variation of the text class
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | safeUnbox((Integer) values[5]));
        // panels
        visibility(1, values[6]);
        // Views 1 and 3 take the splash and input container panels' visibility and alpha from
        // values 6 to 9.
        alpha(1, values[7]);
        visibility(3, values[8]);
        alpha(3, values[9]);
        // One input alpha fades all six field views, while visibility is split: 5, 6 and 8 follow
        // idVisibility, 9, 10 and 12 passwordVisibility.
        for (int view : new int[] {5, 6, 8, 9, 10, 12}) {
            alpha(view, values[10]);
        }
        for (int view : new int[] {5, 6, 8}) {
            visibility(view, values[11]);
        }
        for (int view : new int[] {9, 10, 12}) {
            visibility(view, values[12]);
        }
        // Each icon's visibility pairs with the view of its click listener: 7, 11 and 17.
        visibility(7, values[13]);
        visibility(11, values[14]);
        visibility(17, values[15]);
        // Views 14, 15, 18 and 19 take the forget, send-mail, send-mail-complete and loading
        // values 16 to 22; loading has no alpha.
        visibility(14, values[16]);
        alpha(14, values[17]);
        visibility(15, values[18]);
        alpha(15, values[19]);
        visibility(18, values[20]);
        alpha(18, values[21]);
        visibility(19, values[22]);
        // the moving logo and fields
        int[][] margins = {{4}, {5}, {6, 7}, {8}, {9}, {10, 11}, {12}};
        // Row i takes values[23 + i]: e.g. row 2, {6, 7}, gets idInputMarginTop, so the id input
        // and the onIdDeleteClick view move together; a null margin unboxes to 0.
        for (int i = 0; i < margins.length; i++) {
            for (int view : margins[i]) {
                AuthViewBindingAdapterKt.setMarginTop(mboundViews[view], safeUnbox((Integer) values[23 + i]));
            }
        }
        // Watchers go on only in a pass after invalidateAll, so ordinary rebinds do not add them
        // again.
        if ((dirtyFlags & FLAG_FIRST_BIND) != 0) {
            TextViewBindingAdapter.setTextWatcher(idInput, null, null, null, idInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher((TextView) mboundViews[16], null, null, null, mboundView16androidTextAttrChanged);
        }
    }

    private void visibility(int view, Object value) {
        // safeUnbox turns null into 0, which is View.VISIBLE.
        mboundViews[view].setVisibility(safeUnbox((Integer) value));
    }

    private void alpha(int view, Object value) {
        // A null alpha unboxes to 0f, a fully transparent view.
        mboundViews[view].setAlpha(safeUnbox((Float) value));
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One listener class for all three actions, switched on the code setValue stores.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private YLAuthViewModel value;
        private int action;

        public OnClickListenerImpl setValue(YLAuthViewModel value, int action) {
            this.value = value;
            this.action = action;
            // Returns null for a null model, which would leave the view with no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            if (action == 0) {
                value.onIdDeleteClick();
            } else if (action == 1) {
                value.onShowPasswordClick();
            } else {
                // Any code other than 0 or 1 acts as 2.
                value.onEmailDeleteClick();
            }
        }
    }
}
