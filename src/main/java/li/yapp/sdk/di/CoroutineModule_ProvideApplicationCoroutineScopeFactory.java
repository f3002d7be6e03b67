/*
 * Calls the module for a scope built from a SupervisorJob on Dispatchers.Main; each module call
 * builds a fresh scope, and this helper itself caches nothing. Null results throw.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Gets the application coroutine scope from CoroutineModule.
 */
public final class CoroutineModule_ProvideApplicationCoroutineScopeFactory {
  private CoroutineModule_ProvideApplicationCoroutineScopeFactory() {
  }

  public static CoroutineScope provideApplicationCoroutineScope(CoroutineModule instance) {
    CoroutineScope provided = instance.provideApplicationCoroutineScope();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
