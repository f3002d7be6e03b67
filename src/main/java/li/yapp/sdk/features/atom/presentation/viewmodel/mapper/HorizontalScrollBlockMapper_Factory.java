/*
 * A Dagger Provider that makes a new HorizontalScrollBlockMapper on each get(). It supplies a map
 * from Item class to ItemViewBlueprintMapper provider, along with Android Resources. create stores
 * the providers, and newInstance builds straight from resolved values.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper;

import android.content.res.Resources;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

public final class HorizontalScrollBlockMapper_Factory implements Provider<HorizontalScrollBlockMapper> {
  /**
   * Keys are Item subclasses; because the values are Providers, resolving the map creates no item
   * mapper.
   */
  public final Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider;

  public final Provider<Resources> resourcesProvider;

  public HorizontalScrollBlockMapper_Factory(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider,
      Provider<Resources> resourcesProvider) {
    this.mapProvider = mapProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HorizontalScrollBlockMapper get() {
    // The map and the Resources are fetched from their providers on every call, so this factory
    // holds no instance between calls.
    return newInstance(mapProvider.get(), resourcesProvider.get());
  }

  public static HorizontalScrollBlockMapper_Factory create(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider,
      Provider<Resources> resourcesProvider) {
    return new HorizontalScrollBlockMapper_Factory(mapProvider, resourcesProvider);
  }

  public static HorizontalScrollBlockMapper newInstance(
      Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>> map, Resources resources) {
    return new HorizontalScrollBlockMapper(map, resources);
  }
}
