/*
 * Binds a list footer: a LinearLayout holding btnRegister and a second button kept in mboundView1.
 * Setting an appearance or a view model marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then copies text, typeface,
 * size, color, background and alignment from the appearance onto both buttons, and shows the
 * second button only when skipping is enabled. Clicks arrive in _internalCallbackOnClick through
 * two listeners with ids 1 and 2, which call sendInputValues or skipFormInput on the view model
 * that is set at click time.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import li.yapp.sdk.BR;
import li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt;
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance;
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance;
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance;
import li.yapp.sdk.features.form2.presentation.view.util.binding.ViewBindingAdapterKt;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;

public class ItemForm2ListFooterBindingImpl extends ItemForm2ListFooterBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final Button mboundView1;
    // OnClickListener
    public final li.yapp.sdk.generated.callback.OnClickListener mCallback4;
    /**
     * Both listeners forward to this object. The ids 1 and 2 they get in the constructor are the
     * sourceId values that _internalCallbackOnClick switches on: 1 belongs to btnRegister and 2 to
     * mboundView1.
     */
    public final li.yapp.sdk.generated.callback.OnClickListener mCallback5;

    public ItemForm2ListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of 3 slots, which the private
        // constructor reads as slot 0 for the footer layout, slot 1 for btnRegister and slot 2 for
        // the second button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemForm2ListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which fits onFieldChange never reacting
        // to one.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Once the views have been looked up, the tags they carried from the layout are cleared,
        // and setRootTag links the root view back to this binding.
        this.btnRegister.setTag(null);
        this.footer.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[2];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback5 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x4, so the first
        // executeBindings attaches the click listeners and also applies the appearance, because
        // the 0x5 test matches bit 0x4 too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any bits already pending. Bit 0x4 alone is
                // enough because each block in executeBindings tests a mask that contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 for the view model, which
            // executeBindings never tests on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id that matches neither variable returns false, so the caller can tell the variable
        // was not taken. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.appearance == variableId) {
            setAppearance((ListScreenAppearance) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((Form2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppearance(@Nullable ListScreenAppearance Appearance) {
        // The field is written before the flag is set, and executeBindings reads mAppearance only
        // after it has cleared the flags, so a rebind sees the latest appearance.
        this.mAppearance = Appearance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Form2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither the 0x4 nor the 0x5 mask in executeBindings, so a new view
            // model alone updates no view. The click handlers read mViewModel at the moment of the
            // click instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change notification leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs during the
        // binding therefore sets fresh bits and causes another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null, false or 0, and these defaults are what the views get when
        // appearance or a nested part is null. For example, with no appearance the skip flag stays
        // false, so the second button gets GONE and a text size of 0.
        java.lang.String appearanceSkipButtonTextString = null;
        java.lang.String appearanceRegisterButtonTextString = null;
        BackgroundShapeAppearance appearanceRegisterButtonBackgroundShapeAppearance = null;
        TextAppearance appearanceSkipButtonText = null;
        TextAppearance appearanceRegisterButtonText = null;
        boolean appearanceSkipButtonEnabled = false;
        int appearanceSkipButtonVisiblity = 0;
        TextAppearance.Align appearanceSkipButtonTextAlign = null;
        TextAppearance.Weight appearanceSkipButtonTextWeight = null;
        float appearanceSkipButtonTextSizeFloat = 0;
        int appearanceSkipButtonColorInt = 0;
        TextAppearance.Align appearanceRegisterButtonTextAlign = null;
        TextAppearance.Weight appearanceRegisterButtonTextWeight = null;
        float appearanceRegisterButtonTextSizeFloat = 0;
        int appearanceRegisterButtonColorInt = 0;
        int appearanceSkipButtonTextAlignRegion = 0;
        int appearanceSkipButtonTextWeightExtractTypeface = 0;
        int appearanceRegisterButtonTextWeightExtractTypeface = 0;
        int appearanceRegisterButtonTextAlignRegion = 0;
        li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance = mAppearance;

        // Mask 0x5 is the appearance bit 0x1 plus the full-invalidation bit 0x4, so a full
        // invalidation also recomputes every appearance value.
        if ((dirtyFlags & 0x5L) != 0) {



                if (appearance != null) {
                    // read appearance.registerButtonTextString
                    appearanceRegisterButtonTextString = appearance.getRegisterButtonTextString();
                    // read appearance.registerButtonBackground
                    appearanceRegisterButtonBackgroundShapeAppearance = appearance.getRegisterButtonBackground();
                    // read appearance.skipButtonText
                    appearanceSkipButtonText = appearance.getSkipButtonText();
                    // read appearance.registerButtonText
                    appearanceRegisterButtonText = appearance.getRegisterButtonText();
                    // read appearance.skipButtonEnabled
                    appearanceSkipButtonEnabled = appearance.getSkipButtonEnabled();
                    // read appearance.skipButtonTextString
                    appearanceSkipButtonTextString = appearance.getSkipButtonTextString();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(appearanceSkipButtonEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the skip button is hidden unless skipping is enabled
                appearanceSkipButtonVisiblity = appearanceSkipButtonEnabled ? View.VISIBLE : View.GONE;
                // When skipButtonText is null, the skip button's align, weight, size and color
                // keep their defaults. The register-button block below follows the same rule for
                // registerButtonText.
                if (appearanceSkipButtonText != null) {
                    // read appearance.skipButtonText.align
                    appearanceSkipButtonTextAlign = appearanceSkipButtonText.getAlign();
                    // read appearance.skipButtonText.weight
                    appearanceSkipButtonTextWeight = appearanceSkipButtonText.getWeight();
                    // read appearance.skipButtonText.size
                    appearanceSkipButtonTextSizeFloat = appearanceSkipButtonText.getSize();
                    // read appearance.skipButtonText.color
                    appearanceSkipButtonColorInt = appearanceSkipButtonText.getColor();
                }
                if (appearanceRegisterButtonText != null) {
                    // read appearance.registerButtonText.weight
                    appearanceRegisterButtonTextWeight = appearanceRegisterButtonText.getWeight();
                    // read appearance.registerButtonText.size
                    appearanceRegisterButtonTextSizeFloat = appearanceRegisterButtonText.getSize();
                    // read appearance.registerButtonText.color
                    appearanceRegisterButtonColorInt = appearanceRegisterButtonText.getColor();
                    // read appearance.registerButtonText.align
                    appearanceRegisterButtonTextAlign = appearanceRegisterButtonText.getAlign();
                }


                // The align and weight objects are turned into the int values that the view
                // setters take. If either is null, 0 is passed on.
                if (appearanceSkipButtonTextAlign != null) {
                    // read appearance.skipButtonText.align.viewTextAlign
                    appearanceSkipButtonTextAlignRegion = appearanceSkipButtonTextAlign.getViewTextAlign();
                }
                if (appearanceSkipButtonTextWeight != null) {
                    // read appearance.skipButtonText.weight.viewStyle
                    appearanceSkipButtonTextWeightExtractTypeface = appearanceSkipButtonTextWeight.getViewStyle();
                }
                if (appearanceRegisterButtonTextWeight != null) {
                    // read appearance.registerButtonText.weight.viewStyle
                    appearanceRegisterButtonTextWeightExtractTypeface = appearanceRegisterButtonTextWeight.getViewStyle();
                }
                if (appearanceRegisterButtonTextAlign != null) {
                    // read appearance.registerButtonText.align.viewTextAlign
                    appearanceRegisterButtonTextAlignRegion = appearanceRegisterButtonTextAlign.getViewTextAlign();
                }
        }

        // Only invalidateAll sets bit 0x4, so the listeners are attached on the first binding and
        // after any later full invalidation, not on every appearance change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRegister.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.btnRegister, appearanceRegisterButtonTextString);
                TextViewBindingAdapterKt.setTypeFace(this.btnRegister, appearanceRegisterButtonTextWeightExtractTypeface);
                // With a single argument, setTextSize reads the float as scaled pixels (sp).
                this.btnRegister.setTextSize(appearanceRegisterButtonTextSizeFloat);
                TextViewBindingAdapterKt.setTextColor(this.btnRegister, appearanceRegisterButtonColorInt, null, null);
                ViewBindingAdapterKt.setBackgroundShape(this.btnRegister, appearanceRegisterButtonBackgroundShapeAppearance, null);


                TextViewBindingAdapter.setText(this.mboundView1, appearanceSkipButtonTextString);
                TextViewBindingAdapterKt.setTypeFace(this.mboundView1, appearanceSkipButtonTextWeightExtractTypeface);
            // GONE takes the second button out of the footer's layout space instead of only hiding
            // it.
            this.mboundView1.setVisibility(appearanceSkipButtonVisiblity);
                this.mboundView1.setTextSize(appearanceSkipButtonTextSizeFloat);
                TextViewBindingAdapterKt.setTextColor(this.mboundView1, appearanceSkipButtonColorInt, null, null);
            // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1). On older platforms
            // alignment is skipped while the other styles still apply.
            if (ViewDataBinding.getBuildSdkInt() >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.btnRegister.setTextAlignment(appearanceRegisterButtonTextAlignRegion);
                this.mboundView1.setTextAlignment(appearanceSkipButtonTextAlignRegion);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. Any other value
        // falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model was first copied into a local, so a setViewModel running at the
                // same time cannot change it between the null check and the call. With no view
                // model, the register click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.sendInputValues()
                    viewModel.sendInputValues();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel = mViewModel;


                // This follows the same pattern as case 1: a skip click before any view model is
                // set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.skipFormInput()
                    viewModel.skipFormInput();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appearance
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): appearance.skipButtonEnabled ? View.VISIBLE : View.GONE
        flag 4 (0x10L): appearance.skipButtonEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
