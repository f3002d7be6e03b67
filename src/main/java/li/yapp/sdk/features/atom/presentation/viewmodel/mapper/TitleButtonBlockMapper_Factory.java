/*
 * A Dagger Provider that builds a new TitleButtonBlockMapper from a Router and an AnalyticsManager
 * on each get(). create stores the two providers, and newInstance calls the constructor with
 * resolved values.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper;

import javax.inject.Provider;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.Router;

public final class TitleButtonBlockMapper_Factory implements Provider<TitleButtonBlockMapper> {
  public final Provider<Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public TitleButtonBlockMapper_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TitleButtonBlockMapper get() {
    // Both providers are asked again on each call, so whether mappers share a Router or
    // AnalyticsManager depends on how those providers are scoped.
    return newInstance(routerProvider.get(), analyticsManagerProvider.get());
  }

  public static TitleButtonBlockMapper_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TitleButtonBlockMapper_Factory(routerProvider, analyticsManagerProvider);
  }

  public static TitleButtonBlockMapper newInstance(Router router,
      AnalyticsManager analyticsManager) {
    return new TitleButtonBlockMapper(router, analyticsManager);
  }
}
