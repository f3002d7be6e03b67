/*
 * Supplies ScrollMenuRemoteDataSource objects built around a YLService taken from a Provider. get
 * asks the provider each time and passes the service to newInstance, which calls the constructor.
 */
package li.yapp.sdk.features.scrollmenu.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class ScrollMenuRemoteDataSource_Factory implements Provider<ScrollMenuRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public ScrollMenuRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScrollMenuRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Only stores the provider; no service is fetched until get runs.
   */
  public static ScrollMenuRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new ScrollMenuRemoteDataSource_Factory(serviceProvider);
  }

  public static ScrollMenuRemoteDataSource newInstance(YLService service) {
    return new ScrollMenuRemoteDataSource(service);
  }
}
