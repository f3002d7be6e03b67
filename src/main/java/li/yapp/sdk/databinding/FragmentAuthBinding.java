/*
 * Declares the typed handle on the login layout: the container, the two text inputs and the three
 * Compose-hosted controls are public final fields, and the auth view model is the one bindable
 * variable, set through the generated subclass. Instances come from inflate into an optional
 * parent or from bind on a view of that layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

/**
 * Data binding of fragment_auth: the login screen's panels, bound to its view model.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ComposeView forgetLabel;

    @NonNull
    public final ComposeView forgetSendMailButton;

    @NonNull
    public final EditText idInput;

    @NonNull
    public final ComposeView loginButton;

    @NonNull
    public final EditText passwordInput;

    /**
     * Null until setViewModel runs; the subclass reads its LiveData from here on each binding
     * pass.
     */
    @Bindable
    protected YLAuthViewModel mViewModel;

    /**
     * The subclass passes these out of slots 20, 22, 23, 6, 21 and 10 of its view array, in this
     * order.
     */
    protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ComposeView forgetLabel, ComposeView forgetSendMailButton,
            EditText idInput, ComposeView loginButton, EditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.forgetLabel = forgetLabel;
        this.forgetSendMailButton = forgetSendMailButton;
        this.idInput = idInput;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
    }

    public abstract void setViewModel(@Nullable YLAuthViewModel viewModel);

    @Nullable
    public YLAuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes no binding component.
        return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, null);
    }

    public static FragmentAuthBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from fragment_auth.
        return (FragmentAuthBinding) ViewDataBinding.bind(null, view, R.layout.fragment_auth);
    }
}
