/*
 * Builds ScrollMenuDataRepository objects from a remote data source and a mapper, each drawn from
 * its own Provider. get fetches both dependencies at call time and hands them to newInstance. Each
 * get therefore builds a new repository, while create only wraps the providers.
 */
package li.yapp.sdk.features.scrollmenu.data;

import javax.inject.Provider;

import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;

public final class ScrollMenuDataRepository_Factory implements Provider<ScrollMenuDataRepository> {
  public final Provider<ScrollMenuRemoteDataSource> sourceProvider;

  public final Provider<ScrollMenuDataMapper> mapperProvider;

  public ScrollMenuDataRepository_Factory(Provider<ScrollMenuRemoteDataSource> sourceProvider,
      Provider<ScrollMenuDataMapper> mapperProvider) {
    this.sourceProvider = sourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ScrollMenuDataRepository get() {
    // Java evaluates arguments left to right, so the source provider is asked before the mapper
    // provider.
    return newInstance(sourceProvider.get(), mapperProvider.get());
  }

  public static ScrollMenuDataRepository_Factory create(
      Provider<ScrollMenuRemoteDataSource> sourceProvider,
      Provider<ScrollMenuDataMapper> mapperProvider) {
    return new ScrollMenuDataRepository_Factory(sourceProvider, mapperProvider);
  }

  /**
   * Builds a repository from ready values without going through any provider.
   */
  public static ScrollMenuDataRepository newInstance(ScrollMenuRemoteDataSource source,
      ScrollMenuDataMapper mapper) {
    return new ScrollMenuDataRepository(source, mapper);
  }
}
