/*
 * Calls ApplicationModule.provideFusedLocationProviderClient with the context it is handed, which
 * goes through LocationServices.getFusedLocationProviderClient; the result is checked for null
 * before it is returned, so callers never receive a null client.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Gets the fused location client from ApplicationModule.
 */
public final class ApplicationModule_ProvideFusedLocationProviderClientFactory {
  private ApplicationModule_ProvideFusedLocationProviderClientFactory() {
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(ApplicationModule instance, Context context) {
    FusedLocationProviderClient provided = instance.provideFusedLocationProviderClient(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
