/*
 * Declares the views of fragment_form2_input_pager and the four variables a subclass binds to
 * them. The variables are the form view model, the input screen appearance, a fromListOrConfirm
 * flag and the bottom sheet appearance. The constructor only stores the fifteen views passed in,
 * in the order the subclass maps them. Each abstract setter is where the subclass stores its
 * variable and schedules a rebind, and each getter returns the stored value. inflate and bind
 * resolve the layout through the default data binding component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Data binding of fragment_form2_input_pager: the input pager: pages, PREV/NEXT and exit buttons, page indicator, the select inputs' bottom sheet and the keyboard accessory container.
 */
public abstract class FragmentForm2InputPagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final android.widget.ImageView btnExit;

    @NonNull
    public final li.yapp.sdk.features.form2.presentation.view.Form2PageIndicatorView pageIndicator;

    @NonNull
    public final android.widget.Button btnPrev;

    @NonNull
    public final android.widget.Button btnNext;

    @NonNull
    public final eightbitlab.com.blurview.BlurView backgroundDimBlur;

    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout bottomSheet;

    @NonNull
    public final android.view.View bottomSheetDummy;

    @NonNull
    public final android.widget.TextView bottomSheetLowerMessage;

    @NonNull
    public final android.widget.LinearLayout bottomSheetContent;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 bottomSheetPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout bottomSheetTabs;

    @NonNull
    public final android.view.View bottomSheetKnob;

    @NonNull
    public final android.view.View bottomSheetTouchRegion;

    @NonNull
    public final android.widget.FrameLayout keyboardAccessoryViewContainer;

    /**
     * Null until setViewModel stores one; mAppearance and mBottomSheetAppearance likewise stay
     * null until their setters run.
     */
    @Bindable
    protected li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel mViewModel;

    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance mAppearance;

    /**
     * A primitive, so it reads false until setFromListOrConfirm is called. Unlike the other three
     * variables, its getter can never return null.
     */
    @Bindable
    protected boolean mFromListOrConfirm;

    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance mBottomSheetAppearance;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks, and
     * the fifteen views are stored unchanged in argument order. viewPager and bottomSheetPager
     * share a type, as do the three plain View arguments, so swapping those compiles but binds the
     * wrong views.
     */
    protected FragmentForm2InputPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 viewPager, android.widget.ImageView btnExit, li.yapp.sdk.features.form2.presentation.view.Form2PageIndicatorView pageIndicator, android.widget.Button btnPrev, android.widget.Button btnNext, eightbitlab.com.blurview.BlurView backgroundDimBlur, androidx.constraintlayout.motion.widget.MotionLayout bottomSheet, android.view.View bottomSheetDummy, android.widget.TextView bottomSheetLowerMessage, android.widget.LinearLayout bottomSheetContent, androidx.viewpager2.widget.ViewPager2 bottomSheetPager, com.google.android.material.tabs.TabLayout bottomSheetTabs, android.view.View bottomSheetKnob, android.view.View bottomSheetTouchRegion, android.widget.FrameLayout keyboardAccessoryViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.btnExit = btnExit;
        this.pageIndicator = pageIndicator;
        this.btnPrev = btnPrev;
        this.btnNext = btnNext;
        this.backgroundDimBlur = backgroundDimBlur;
        this.bottomSheet = bottomSheet;
        this.bottomSheetDummy = bottomSheetDummy;
        this.bottomSheetLowerMessage = bottomSheetLowerMessage;
        this.bottomSheetContent = bottomSheetContent;
        this.bottomSheetPager = bottomSheetPager;
        this.bottomSheetTabs = bottomSheetTabs;
        this.bottomSheetKnob = bottomSheetKnob;
        this.bottomSheetTouchRegion = bottomSheetTouchRegion;
        this.keyboardAccessoryViewContainer = keyboardAccessoryViewContainer;
    }

    public abstract void setViewModel(@Nullable li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance appearance);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance getAppearance() {
        return mAppearance;
    }

    /**
     * Takes a primitive, so unlike the other setters it cannot clear its value to null.
     */
    public abstract void setFromListOrConfirm(boolean fromListOrConfirm);

    public boolean getFromListOrConfirm() {
        return mFromListOrConfirm;
    }

    public abstract void setBottomSheetAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance bottomSheetAppearance);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance getBottomSheetAppearance() {
        return mBottomSheetAppearance;
    }

    @NonNull
    public static FragmentForm2InputPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_form2_input_pager and returns the binding for its
        // root, adding it to root when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form2_input_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForm2InputPagerBinding bind(@NonNull View view) {
        // The cast holds only when view is the root of fragment_form2_input_pager, for which the
        // base bind creates the matching subclass.
        return (FragmentForm2InputPagerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form2_input_pager);
    }
}
