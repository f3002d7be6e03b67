/*
 * Returns context.resources through the module for the context passed in, which the module expects
 * to be the application context; a null result fails with NullPointerException.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.res.Resources;

/**
 * Gets the application's Resources from ApplicationModule.
 */
public final class ApplicationModule_ProvideResourcesFactory {
  private ApplicationModule_ProvideResourcesFactory() {
  }

  public static Resources provideResources(ApplicationModule instance, Context context) {
    Resources provided = instance.provideResources(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
