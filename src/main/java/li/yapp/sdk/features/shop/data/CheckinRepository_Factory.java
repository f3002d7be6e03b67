/*
 * Builds CheckinRepository objects from a remote data source and a CheckinMapper, each coming from
 * its own Provider. get pulls both values on each call and passes them to newInstance. Each
 * repository is therefore new, though the dependencies it receives may be shared if their
 * providers are scoped.
 */
package li.yapp.sdk.features.shop.data;

import javax.inject.Provider;

import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;

public final class CheckinRepository_Factory implements Provider<CheckinRepository> {
  public final Provider<CheckinRemoteDataSource> remoteDataSourceProvider;

  public final Provider<CheckinMapper> mapperProvider;

  public CheckinRepository_Factory(Provider<CheckinRemoteDataSource> remoteDataSourceProvider,
      Provider<CheckinMapper> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CheckinRepository get() {
    // Arguments are evaluated left to right, so the data source provider is asked before the
    // mapper provider.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static CheckinRepository_Factory create(
      Provider<CheckinRemoteDataSource> remoteDataSourceProvider,
      Provider<CheckinMapper> mapperProvider) {
    return new CheckinRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  /**
   * Lets callers build a repository from values they already hold, without any provider.
   */
  public static CheckinRepository newInstance(CheckinRemoteDataSource remoteDataSource,
      CheckinMapper mapper) {
    return new CheckinRepository(remoteDataSource, mapper);
  }
}
