/*
 * Gives YLShopFragment, through YLRootFragment, its Hilt wiring. Attaching the fragment builds a
 * context wrapper tied to it and then injects its fields once, using a component from a lazily
 * created FragmentComponentManager. getContext and the layout inflater expose that wrapper, so the
 * wrapper has to exist before injection and before any views are inflated.
 */
package li.yapp.sdk.features.shop.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import li.yapp.sdk.core.presentation.view.YLRootFragment;

public abstract class Hilt_YLShopFragment extends YLRootFragment implements GeneratedComponentManager<Object> {
  /**
   * This wrapped context is null until ensureContextWrapper first runs with it unset.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * This is copied from the flag lookup in ensureContextWrapper. When it is true, getContext
   * returns the wrapper even after the fragment's own context is gone.
   */
  public boolean contextFixApplied;

  /**
   * The field is volatile so that lock-free reads in getFragmentComponentManager see a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The flag is raised before the injector runs, so repeated calls to inject are ignored.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null is returned only when there is no underlying context and the flag is false.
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
    // The wrapper is prepared first, and only then are fields injected.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Reattaching with a wrapper that belongs to another activity fails here, rather than keeping
    // a context from the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a fragment-bound wrapper, so inflated views see this fragment's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // The flag is sampled once, when the wrapper is created.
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
    // The outer check avoids locking after the first creation, and the inner check stops
    // concurrent callers from each building a manager.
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
    // A single attach can pass through both onAttach overloads, and this flag limits injection to
    // one run.
    if (!injected) {
      injected = true;
      ((YLShopFragment_GeneratedInjector) generatedComponent()).injectYLShopFragment((YLShopFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is returned, built around the factory that YLRootFragment would
    // otherwise supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
