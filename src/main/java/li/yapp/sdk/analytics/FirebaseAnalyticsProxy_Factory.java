/*
 * Builds FirebaseAnalyticsProxy objects for dependency injection from a Resources provider and a
 * YLDefaultManager provider.
 */
package li.yapp.sdk.analytics;

import android.content.res.Resources;

import javax.inject.Provider;

import li.yapp.sdk.config.YLDefaultManager;

public final class FirebaseAnalyticsProxy_Factory implements Provider<FirebaseAnalyticsProxy> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<YLDefaultManager> managerProvider;

  public FirebaseAnalyticsProxy_Factory(Provider<Resources> resourcesProvider,
      Provider<YLDefaultManager> managerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public FirebaseAnalyticsProxy get() {
    // Resolves both providers on every call and passes their values to newInstance, so each call
    // returns a separate proxy. This factory keeps no instance of its own.
    return newInstance(resourcesProvider.get(), managerProvider.get());
  }

  public static FirebaseAnalyticsProxy_Factory create(Provider<Resources> resourcesProvider,
      Provider<YLDefaultManager> managerProvider) {
    return new FirebaseAnalyticsProxy_Factory(resourcesProvider, managerProvider);
  }

  /**
   * Skips the providers and constructs the proxy from values the caller already holds.
   */
  public static FirebaseAnalyticsProxy newInstance(Resources resources, YLDefaultManager manager) {
    return new FirebaseAnalyticsProxy(resources, manager);
  }
}
