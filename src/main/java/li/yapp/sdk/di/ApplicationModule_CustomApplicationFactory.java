/*
 * Calls ApplicationModule.customApplication, which casts the Application to BaseApplication, so an
 * app whose application class is something else fails there with ClassCastException; a null result
 * throws NullPointerException.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.app.Application;

import li.yapp.sdk.BaseApplication;

/**
 * Gets the application, as BaseApplication, from ApplicationModule.
 */
public final class ApplicationModule_CustomApplicationFactory {
  private ApplicationModule_CustomApplicationFactory() {
  }

  public static BaseApplication customApplication(ApplicationModule instance, Application application) {
    BaseApplication provided = instance.customApplication(application);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
