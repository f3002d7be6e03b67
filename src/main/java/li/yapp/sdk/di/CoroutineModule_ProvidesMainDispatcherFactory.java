/*
 * Returns Dispatchers.Main through the module, so work dispatched on it runs on the UI thread; a
 * null result becomes a NullPointerException before any caller sees it.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gets the main dispatcher from CoroutineModule.
 */
public final class CoroutineModule_ProvidesMainDispatcherFactory {
  private CoroutineModule_ProvidesMainDispatcherFactory() {
  }

  public static CoroutineDispatcher providesMainDispatcher(CoroutineModule instance) {
    CoroutineDispatcher provided = instance.providesMainDispatcher();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
