/*
 * Returns Dispatchers.Default through the module, the pool meant for CPU-bound work; that
 * dispatcher is one shared object, so every call yields the same one.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gets the default dispatcher from CoroutineModule.
 */
public final class CoroutineModule_ProvidesDefaultDispatcherFactory {
  private CoroutineModule_ProvidesDefaultDispatcherFactory() {
  }

  public static CoroutineDispatcher providesDefaultDispatcher(CoroutineModule instance) {
    CoroutineDispatcher provided = instance.providesDefaultDispatcher();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
