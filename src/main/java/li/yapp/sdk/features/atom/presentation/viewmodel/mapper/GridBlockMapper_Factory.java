/*
 * A Dagger Provider that builds a new GridBlockMapper on each get(). It gives the mapper a map
 * from Item class to ItemViewBlueprintMapper provider, plus Android Resources. create keeps the
 * providers, while newInstance uses values that are already resolved.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper;

import android.content.res.Resources;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

public final class GridBlockMapper_Factory implements Provider<GridBlockMapper> {
  /**
   * The values remain Providers, so no item mapper is created while this factory runs.
   */
  public final Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider;

  public final Provider<Resources> resourcesProvider;

  public GridBlockMapper_Factory(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider,
      Provider<Resources> resourcesProvider) {
    this.mapProvider = mapProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GridBlockMapper get() {
    // Both providers are called again on every get(), and no result is cached.
    return newInstance(mapProvider.get(), resourcesProvider.get());
  }

  public static GridBlockMapper_Factory create(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider,
      Provider<Resources> resourcesProvider) {
    return new GridBlockMapper_Factory(mapProvider, resourcesProvider);
  }

  public static GridBlockMapper newInstance(
      Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>> map, Resources resources) {
    return new GridBlockMapper(map, resources);
  }
}
