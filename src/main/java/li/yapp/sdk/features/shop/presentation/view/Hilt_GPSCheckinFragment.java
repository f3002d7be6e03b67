/*
 * Gives GPSCheckinFragment its Hilt wiring and a trace field. On attach it wraps the host context
 * in a fragment-bound context wrapper and then performs field injection exactly once. The
 * component used for injection comes from a FragmentComponentManager, which is created lazily and
 * guarded by a lock. getContext and onGetLayoutInflater both hand out the wrapped context, so code
 * and views in the fragment see the fragment-scoped context. The context wrapper must exist before
 * inject runs, which is why each onAttach calls ensureContextWrapper first.
 */
package li.yapp.sdk.features.shop.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

@Instrumented
public abstract class Hilt_GPSCheckinFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
  /**
   * Holds the wrapped context; it stays null until the first ensureContextWrapper call that finds
   * it unset.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * This holds the result of the flag lookup in ensureContextWrapper. When it is true, getContext
   * keeps returning the wrapper even after the fragment's own context has become null.
   */
  public boolean contextFixApplied;

  /**
   * The field is volatile so that a manager published inside the lock is seen fully built by
   * threads that read it outside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so a second call to inject does nothing.
   */
  public boolean injected = false;

  public Trace _nr_trace;

  @Override
  public Context getContext() {
    // This case returns null only when the fragment has no context and the flag is false.
    // Otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injection happens after the wrapper exists, because the component lookup may depend on the
    // wrapped context.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // The check fails if a wrapper was already built for a different activity. For example, if the
    // fragment is reattached to a new activity after its wrapper was made, the attach throws
    // instead of keeping the stale context.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself and this fragment, so views inflated here
    // get a fragment-bound context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      Context context = super.getContext();
      // The cast assumes that FragmentComponentManager.createContextWrapper returns that wrapper
      // type for a Context argument.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // The flag is read only when the wrapper is first built, so it is fixed for this fragment's
      // attach.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getFragmentComponentManager();
  }

  public final FragmentComponentManager getFragmentComponentManager() {
    // This uses double-checked locking. The first check skips the lock once the manager exists,
    // and the second check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Both onAttach overloads reach this method, and one attach can run both of them. The flag
    // keeps the fragment from being injected twice.
    if (!injected) {
      injected = true;
      ((GPSCheckinFragment_GeneratedInjector) generatedComponent()).injectGPSCheckinFragment((GPSCheckinFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment view model factory is returned, with the superclass default factory passed
    // in alongside it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    // Stores the trace object handed in through the tracing interface.
    try {
      this._nr_trace = nr_trace;
    } catch (Exception e) {
    }
  }
}
