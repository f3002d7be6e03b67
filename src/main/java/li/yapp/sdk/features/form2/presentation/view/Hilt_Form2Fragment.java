/*
 * Supplies the dependency-injection setup beneath Form2Fragment. On attach it wraps the fragment's
 * context, then injects the fragment once through a component that a FragmentComponentManager
 * builds lazily. getContext and onGetLayoutInflater hand out wrapped contexts, so views and view
 * models reach the same component. The wrapper must exist before injection runs, and the injected
 * flag and the double-checked lock keep repeated attach calls from injecting twice or building a
 * second manager.
 */
package li.yapp.sdk.features.form2.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class for Form2Fragment. It builds its component on demand, injects it once on attach, and
 * wraps its context so views can reach the component.
 */
@Instrumented
public abstract class Hilt_Form2Fragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
  Hilt_Form2Fragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public ContextWrapper contextWrapper;

  public boolean needsContextFix;

  /**
   * Volatile so the unlocked read in lazyComponentManager sees a fully built manager that another
   * thread created.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when the fragment re-attaches to a different activity, because the existing wrapper
    // and component stay tied to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, when the wrapper is first made; getContext uses it to decide what to return
      // while detached.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Double-checked lazy creation of the component manager
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    // Both onAttach overloads can run for one attach, and the flag lets only the first one inject.
    if (!injected) {
      injected = true;
      ((Form2Fragment_GeneratedInjector) generatedComponent()).injectForm2Fragment(
              ((Form2Fragment) this));
    }
  }

  @Override
  public Context getContext() {
    // While detached (the base context is null) this returns null, unless the context fix is
    // disabled, in which case the kept wrapper is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models created through this fragment can receive Hilt
    // injection.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Inflated views get a context wrapper tied to this fragment
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) { try { this._nr_trace = nr_trace; } catch (Exception e) { } }
  /**
   * Set through TraceFieldInterface by the New Relic agent.
   */
  public Trace _nr_trace;
}
