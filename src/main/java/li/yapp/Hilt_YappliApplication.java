package li.yapp;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import li.yapp.sdk.BaseApplication;

/**
 * Base class for YappliApplication. It owns the application's singleton component, built on first
 * use, and injects the application from it before BaseApplication.onCreate runs.
 */
public abstract class Hilt_YappliApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerYappliApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_YappliApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * BaseApplication.onCreate reads the injected members (the worker factory, the review dialog
   * manager...), so injection comes first.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((YappliApplication_GeneratedInjector) generatedComponent()).injectYappliApplication(UnsafeCasts.<YappliApplication>unsafeCast(this));
    }
  }
}
