/*
 * A Dagger Provider that builds a new HorizontalScrollViewBuilder on every get(). It draws a
 * Context, a LifecycleOwner and a map from ViewBlueprint class to ComposableBuilder provider from
 * its providers at call time. create only stores the three providers, while newInstance builds
 * from values that are already resolved.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

public final class HorizontalScrollViewBuilder_Factory implements Provider<HorizontalScrollViewBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * The map's values stay Providers, so this factory never builds a ComposableBuilder itself.
   */
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> mapProvider;

  public HorizontalScrollViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> mapProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.mapProvider = mapProvider;
  }

  @Override
  public HorizontalScrollViewBuilder get() {
    // The providers are asked in constructor order on every call, and this factory caches nothing
    // between calls.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get(), mapProvider.get());
  }

  public static HorizontalScrollViewBuilder_Factory create(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> mapProvider) {
    return new HorizontalScrollViewBuilder_Factory(contextProvider, lifecycleOwnerProvider, mapProvider);
  }

  public static HorizontalScrollViewBuilder newInstance(Context context,
      LifecycleOwner lifecycleOwner,
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> map) {
    return new HorizontalScrollViewBuilder(context, lifecycleOwner, map);
  }
}
