/*
 * Supplies CheckinRemoteDataSource objects built around a YLService from a Provider. get fetches
 * the service on every call and passes it to newInstance, so each call returns a new data source.
 */
package li.yapp.sdk.features.shop.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class CheckinRemoteDataSource_Factory implements Provider<CheckinRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public CheckinRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckinRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Wraps the provider only; nothing is fetched until get.
   */
  public static CheckinRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new CheckinRemoteDataSource_Factory(serviceProvider);
  }

  public static CheckinRemoteDataSource newInstance(YLService service) {
    return new CheckinRemoteDataSource(service);
  }
}
