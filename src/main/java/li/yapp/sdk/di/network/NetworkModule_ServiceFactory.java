/*
 * Calls the module's synchronized service method, which builds the Retrofit API once per module
 * instance and returns that same object afterwards; a null result throws.
 */
package li.yapp.sdk.di.network;

import android.app.Application;

import dagger.internal.Preconditions;

import li.yapp.sdk.model.api.YLService;

/**
 * Gets the content server's API from NetworkModule.
 */
public final class NetworkModule_ServiceFactory {
  private NetworkModule_ServiceFactory() {
  }

  public static YLService service(NetworkModule instance, Application application) {
    YLService provided = instance.service(application);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
