/*
 * Calls the module, which gets a location settings client from LocationServices.getSettingsClient
 * for the given context, and throws NullPointerException rather than ever returning null.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.gms.location.SettingsClient;

/**
 * Gets the location settings client from ApplicationModule.
 */
public final class ApplicationModule_ProvideSettingsClientFactory {
  private ApplicationModule_ProvideSettingsClientFactory() {
  }

  public static SettingsClient provideSettingsClient(ApplicationModule instance, Context context) {
    SettingsClient provided = instance.provideSettingsClient(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
