/*
 * Builds a VideoBlockMapper from a single LayoutAppearanceMapper and stores only that mapper's
 * Provider. Each get obtains a value from the Provider at the moment of the call.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;

public final class VideoBlockMapper_Factory implements Provider<VideoBlockMapper> {
  public final Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider;

  public VideoBlockMapper_Factory(Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider) {
    this.layoutAppearanceMapperProvider = layoutAppearanceMapperProvider;
  }

  @Override
  public VideoBlockMapper get() {
    // Nothing is cached here, so each call creates a new VideoBlockMapper, and whether the layout
    // mapper is shared depends on its provider.
    return newInstance(layoutAppearanceMapperProvider.get());
  }

  public static VideoBlockMapper_Factory create(
      Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider) {
    return new VideoBlockMapper_Factory(layoutAppearanceMapperProvider);
  }

  public static VideoBlockMapper newInstance(LayoutAppearanceMapper layoutAppearanceMapper) {
    return new VideoBlockMapper(layoutAppearanceMapper);
  }
}
