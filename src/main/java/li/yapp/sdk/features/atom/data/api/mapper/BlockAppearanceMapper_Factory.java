/*
 * Builds a BlockAppearanceMapper from five mappers: background, border, text, button and image.
 * The fields hold Providers instead of instances. get asks each provider for a value only when it
 * is called and passes the five results to newInstance in that fixed order.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import javax.inject.Provider;

public final class BlockAppearanceMapper_Factory implements Provider<BlockAppearanceMapper> {
  public final Provider<BackgroundAppearanceMapper> backgroundAppearanceMapperProvider;

  public final Provider<BorderAppearanceMapper> borderAppearanceMapperProvider;

  public final Provider<TextAppearanceMapper> textAppearanceMapperProvider;

  public final Provider<ButtonAppearanceMapper> buttonAppearanceMapperProvider;

  public final Provider<ImageAppearanceMapper> imageAppearanceMapperProvider;

  public BlockAppearanceMapper_Factory(
      Provider<BackgroundAppearanceMapper> backgroundAppearanceMapperProvider,
      Provider<BorderAppearanceMapper> borderAppearanceMapperProvider,
      Provider<TextAppearanceMapper> textAppearanceMapperProvider,
      Provider<ButtonAppearanceMapper> buttonAppearanceMapperProvider,
      Provider<ImageAppearanceMapper> imageAppearanceMapperProvider) {
    this.backgroundAppearanceMapperProvider = backgroundAppearanceMapperProvider;
    this.borderAppearanceMapperProvider = borderAppearanceMapperProvider;
    this.textAppearanceMapperProvider = textAppearanceMapperProvider;
    this.buttonAppearanceMapperProvider = buttonAppearanceMapperProvider;
    this.imageAppearanceMapperProvider = imageAppearanceMapperProvider;
  }

  @Override
  public BlockAppearanceMapper get() {
    // The providers are read from left to right on each call. Whether the same mapper instances
    // come back depends on each provider, since this factory stores none.
    return newInstance(backgroundAppearanceMapperProvider.get(), borderAppearanceMapperProvider.get(), textAppearanceMapperProvider.get(), buttonAppearanceMapperProvider.get(), imageAppearanceMapperProvider.get());
  }

  /**
   * create is the same as calling the constructor with the same five providers.
   */
  public static BlockAppearanceMapper_Factory create(
      Provider<BackgroundAppearanceMapper> backgroundAppearanceMapperProvider,
      Provider<BorderAppearanceMapper> borderAppearanceMapperProvider,
      Provider<TextAppearanceMapper> textAppearanceMapperProvider,
      Provider<ButtonAppearanceMapper> buttonAppearanceMapperProvider,
      Provider<ImageAppearanceMapper> imageAppearanceMapperProvider) {
    return new BlockAppearanceMapper_Factory(backgroundAppearanceMapperProvider, borderAppearanceMapperProvider, textAppearanceMapperProvider, buttonAppearanceMapperProvider, imageAppearanceMapperProvider);
  }

  /**
   * newInstance needs no providers, for callers that already hold the five mappers. The order of
   * its parameters must match the BlockAppearanceMapper constructor it calls.
   */
  public static BlockAppearanceMapper newInstance(
      BackgroundAppearanceMapper backgroundAppearanceMapper,
      BorderAppearanceMapper borderAppearanceMapper, TextAppearanceMapper textAppearanceMapper,
      ButtonAppearanceMapper buttonAppearanceMapper,
      ImageAppearanceMapper imageAppearanceMapper) {
    return new BlockAppearanceMapper(backgroundAppearanceMapper, borderAppearanceMapper, textAppearanceMapper, buttonAppearanceMapper, imageAppearanceMapper);
  }
}
