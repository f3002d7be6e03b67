/*
 * Builds a BlockMapper from eight mappers, one for each kind of block: grid, horizontal scroll,
 * carousel, title, title button, button, point card and video. The constructor only stores the
 * eight Providers. Each get asks every one of them for a value and hands them to newInstance in
 * that fixed order, so none of the mappers is obtained before a BlockMapper is requested.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block;

import javax.inject.Provider;

public final class BlockMapper_Factory implements Provider<BlockMapper> {
  /**
   * Each of the eight fields is kept unchanged from the constructor and is read only inside get.
   */
  public final Provider<GridBlockMapper> gridBlockMapperProvider;

  public final Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider;

  public final Provider<CarouselBlockMapper> carouselBlockMapperProvider;

  public final Provider<TitleBlockMapper> titleBlockMapperProvider;

  public final Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider;

  public final Provider<ButtonBlockMapper> buttonBlockMapperProvider;

  public final Provider<PointCardBlockMapper> pointCardBlockMapperProvider;

  public final Provider<VideoBlockMapper> videoBlockMapperProvider;

  public BlockMapper_Factory(Provider<GridBlockMapper> gridBlockMapperProvider,
      Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider,
      Provider<CarouselBlockMapper> carouselBlockMapperProvider,
      Provider<TitleBlockMapper> titleBlockMapperProvider,
      Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider,
      Provider<ButtonBlockMapper> buttonBlockMapperProvider,
      Provider<PointCardBlockMapper> pointCardBlockMapperProvider,
      Provider<VideoBlockMapper> videoBlockMapperProvider) {
    this.gridBlockMapperProvider = gridBlockMapperProvider;
    this.horizontalScrollBlockMapperProvider = horizontalScrollBlockMapperProvider;
    this.carouselBlockMapperProvider = carouselBlockMapperProvider;
    this.titleBlockMapperProvider = titleBlockMapperProvider;
    this.titleButtonBlockMapperProvider = titleButtonBlockMapperProvider;
    this.buttonBlockMapperProvider = buttonBlockMapperProvider;
    this.pointCardBlockMapperProvider = pointCardBlockMapperProvider;
    this.videoBlockMapperProvider = videoBlockMapperProvider;
  }

  @Override
  public BlockMapper get() {
    // All eight providers are called on every get, even if a particular BlockMapper never maps
    // that kind of block. Whether the instances are shared between calls depends on each provider.
    return newInstance(gridBlockMapperProvider.get(), horizontalScrollBlockMapperProvider.get(), carouselBlockMapperProvider.get(), titleBlockMapperProvider.get(), titleButtonBlockMapperProvider.get(), buttonBlockMapperProvider.get(), pointCardBlockMapperProvider.get(), videoBlockMapperProvider.get());
  }

  /**
   * create only forwards its eight providers to the constructor in the same order.
   */
  public static BlockMapper_Factory create(Provider<GridBlockMapper> gridBlockMapperProvider,
      Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider,
      Provider<CarouselBlockMapper> carouselBlockMapperProvider,
      Provider<TitleBlockMapper> titleBlockMapperProvider,
      Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider,
      Provider<ButtonBlockMapper> buttonBlockMapperProvider,
      Provider<PointCardBlockMapper> pointCardBlockMapperProvider,
      Provider<VideoBlockMapper> videoBlockMapperProvider) {
    return new BlockMapper_Factory(gridBlockMapperProvider, horizontalScrollBlockMapperProvider, carouselBlockMapperProvider, titleBlockMapperProvider, titleButtonBlockMapperProvider, buttonBlockMapperProvider, pointCardBlockMapperProvider, videoBlockMapperProvider);
  }

  /**
   * newInstance takes ready mappers instead of providers. Its parameter order must match the
   * BlockMapper constructor, since swapping two mappers of different types would fail to compile
   * but adding a mapper means changing both places.
   */
  public static BlockMapper newInstance(GridBlockMapper gridBlockMapper,
      HorizontalScrollBlockMapper horizontalScrollBlockMapper,
      CarouselBlockMapper carouselBlockMapper, TitleBlockMapper titleBlockMapper,
      TitleButtonBlockMapper titleButtonBlockMapper, ButtonBlockMapper buttonBlockMapper,
      PointCardBlockMapper pointCardBlockMapper, VideoBlockMapper videoBlockMapper) {
    return new BlockMapper(gridBlockMapper, horizontalScrollBlockMapper, carouselBlockMapper, titleBlockMapper, titleButtonBlockMapper, buttonBlockMapper, pointCardBlockMapper, videoBlockMapper);
  }
}
