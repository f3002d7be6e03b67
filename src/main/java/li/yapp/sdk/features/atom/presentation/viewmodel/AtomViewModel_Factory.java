/*
 * Builds AtomViewModel instances that need a page id known only at runtime, which is why this
 * factory does not implement Provider. It holds providers for the application, Router,
 * AnalyticsManager, FetchPageUseCase and a map from AtomObject class to ViewBlueprintMapper
 * provider. get(id) resolves all of them and passes them with the id to newInstance, which calls
 * the constructor.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper;

public final class AtomViewModel_Factory {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<FetchPageUseCase> fetchPageUseCaseProvider;

  /**
   * The map is keyed by the AtomObject subclass; its values remain Providers, so no mapper is
   * built until a caller asks one for an instance.
   */
  public final Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> mapProvider;

  public AtomViewModel_Factory(Provider<BaseApplication> applicationProvider,
      Provider<Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FetchPageUseCase> fetchPageUseCaseProvider,
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> mapProvider) {
    this.applicationProvider = applicationProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fetchPageUseCaseProvider = fetchPageUseCaseProvider;
    this.mapProvider = mapProvider;
  }

  /**
   * The page id is passed through unchanged as the first constructor argument. Every other
   * dependency is re-fetched from its provider on each call.
   */
  public AtomViewModel get(String id) {
    // For example, get("home") yields a model built with "home" plus whatever the five providers
    // return on that call; a second call returns a different AtomViewModel.
    return newInstance(id, applicationProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), fetchPageUseCaseProvider.get(), mapProvider.get());
  }

  public static AtomViewModel_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FetchPageUseCase> fetchPageUseCaseProvider,
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> mapProvider) {
    return new AtomViewModel_Factory(applicationProvider, routerProvider, analyticsManagerProvider, fetchPageUseCaseProvider, mapProvider);
  }

  /**
   * The arguments follow the constructor's order, id first; this method does no checks, so a null
   * id reaches the constructor unchanged.
   */
  public static AtomViewModel newInstance(String id, BaseApplication application,
      Router router, AnalyticsManager analyticsManager, FetchPageUseCase fetchPageUseCase,
      Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>> map) {
    return new AtomViewModel(id, application, router, analyticsManager, fetchPageUseCase, map);
  }
}
