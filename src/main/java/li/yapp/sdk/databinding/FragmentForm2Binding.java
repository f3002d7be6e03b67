/*
 * Declares the views and bindable variables of fragment_form2: a fragment container plus a plain
 * and a blurred progress indicator. Subclasses receive the views in their constructor and
 * implement the setters, which store the view model or appearance and schedule a rebind. The
 * getters just return the stored values. inflate and bind go through the default data binding
 * component.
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
 * Data binding of fragment_form2: the form host: the child screens' container and the loading and sending indicators.
 */
public abstract class FragmentForm2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final eightbitlab.com.blurview.BlurView progressBlur;

    @NonNull
    public final android.widget.ProgressBar progressBarBlur;

    /**
     * Null until setViewModel stores a model; mAppearance likewise stays null until setAppearance
     * is called.
     */
    @Bindable
    protected li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel mViewModel;

    @Bindable
    protected li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance mAppearance;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The four views arrive in
     * the order the subclass takes them from its mapped bindings array.
     */
    protected FragmentForm2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer, android.widget.ProgressBar progressBar, eightbitlab.com.blurview.BlurView progressBlur, android.widget.ProgressBar progressBarBlur) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.progressBlur = progressBlur;
        this.progressBarBlur = progressBarBlur;
    }

    public abstract void setViewModel(@Nullable li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAppearance(@Nullable li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance appearance);

    @Nullable
    public li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance getAppearance() {
        return mAppearance;
    }

    @NonNull
    public static FragmentForm2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_form2 and returns the binding for its root, adding it
        // to root when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForm2Binding bind(@NonNull View view) {
        // The cast holds only when view is the root of fragment_form2, for which the base bind
        // creates the matching subclass.
        return (FragmentForm2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form2);
    }
}
