/*
 * Fills a GPSCheckinFragment's permission manager, router and check-in use case fields from three
 * Providers. The constructor or create captures the providers. injectMembers asks each one in a
 * fixed order and hands the value to the matching static inject method; those methods can also be
 * called directly with ready values.
 */
package li.yapp.sdk.features.shop.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;

public final class GPSCheckinFragment_MembersInjector implements MembersInjector<GPSCheckinFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<Router> routerProvider;

  public final Provider<CheckinUseCase> useCaseProvider;

  public GPSCheckinFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider,
      Provider<Router> routerProvider, Provider<CheckinUseCase> useCaseProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<GPSCheckinFragment> create(
      Provider<PermissionManager> permissionManagerProvider, Provider<Router> routerProvider,
      Provider<CheckinUseCase> useCaseProvider) {
    return new GPSCheckinFragment_MembersInjector(permissionManagerProvider, routerProvider, useCaseProvider);
  }

  /**
   * Fields are set in the order permission manager, router, then use case. Every call asks each
   * provider again, so sharing across fragments depends on provider scoping.
   */
  @Override
  public void injectMembers(GPSCheckinFragment instance) {
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectPermissionManager(GPSCheckinFragment instance,
      PermissionManager permissionManager) {
    // Plain field writes like this one need the fragment fields to be visible from this package.
    instance.permissionManager = permissionManager;
  }

  public static void injectRouter(GPSCheckinFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectUseCase(GPSCheckinFragment instance, CheckinUseCase useCase) {
    instance.useCase = useCase;
  }
}
