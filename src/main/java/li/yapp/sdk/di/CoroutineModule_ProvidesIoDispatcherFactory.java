/*
 * Returns Dispatchers.IO through the module for blocking work; unlike the default and main
 * dispatchers, this binding has no qualifier. A null result throws.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gets the IO dispatcher from CoroutineModule.
 */
public final class CoroutineModule_ProvidesIoDispatcherFactory {
  private CoroutineModule_ProvidesIoDispatcherFactory() {
  }

  public static CoroutineDispatcher providesIoDispatcher(CoroutineModule instance) {
    CoroutineDispatcher provided = instance.providesIoDispatcher();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
