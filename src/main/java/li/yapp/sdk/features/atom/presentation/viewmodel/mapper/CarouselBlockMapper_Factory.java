/*
 * A Dagger Provider that makes a new CarouselBlockMapper on each get(). It passes in a map from
 * Item class to ItemViewBlueprintMapper provider, together with Android Resources. create stores
 * the providers, and newInstance builds from resolved values.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper;

import android.content.res.Resources;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

public final class CarouselBlockMapper_Factory implements Provider<CarouselBlockMapper> {
  /**
   * Keys are Item subclasses; the values stay Providers, so this factory builds no item mappers
   * itself.
   */
  public final Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider;

  public final Provider<Resources> resourcesProvider;

  public CarouselBlockMapper_Factory(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider,
      Provider<Resources> resourcesProvider) {
    this.mapProvider = mapProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CarouselBlockMapper get() {
    // Both providers are queried on each call, so nothing is cached here.
    return newInstance(mapProvider.get(), resourcesProvider.get());
  }

  public static CarouselBlockMapper_Factory create(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapProvider,
      Provider<Resources> resourcesProvider) {
    return new CarouselBlockMapper_Factory(mapProvider, resourcesProvider);
  }

  public static CarouselBlockMapper newInstance(
      Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>> map, Resources resources) {
    return new CarouselBlockMapper(map, resources);
  }
}
