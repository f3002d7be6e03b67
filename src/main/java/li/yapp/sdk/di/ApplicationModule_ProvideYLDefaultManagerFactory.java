/*
 * Calls the module, which constructs a new YLDefaultManager around the given context on every
 * call, so callers share no instance; a null result is rejected with NullPointerException.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import li.yapp.sdk.config.YLDefaultManager;

/**
 * Gets a YLDefaultManager over the application context from ApplicationModule.
 */
public final class ApplicationModule_ProvideYLDefaultManagerFactory {
  private ApplicationModule_ProvideYLDefaultManagerFactory() {
  }

  public static YLDefaultManager provideYLDefaultManager(ApplicationModule instance, Context context) {
    YLDefaultManager provided = instance.provideYLDefaultManager(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
