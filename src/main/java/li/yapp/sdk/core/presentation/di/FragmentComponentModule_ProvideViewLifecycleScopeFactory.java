/*
 * Supplies the coroutine scope of a fragment's view lifecycle by delegating to the module's single
 * object instance. It checks the result for null before returning it.
 */
package li.yapp.sdk.core.presentation.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Preconditions;

/**
 * Gets the coroutine scope of the fragment's view lifecycle from FragmentComponentModule.
 */
public final class FragmentComponentModule_ProvideViewLifecycleScopeFactory {
  private FragmentComponentModule_ProvideViewLifecycleScopeFactory() {
  }

  public static LifecycleCoroutineScope provideViewLifecycleScope(Fragment fragment) {
    // The scope belongs to the current view's owner, so it is cancelled when that view is
    // destroyed, not when the fragment is.
    LifecycleCoroutineScope provided = FragmentComponentModule.INSTANCE.provideViewLifecycleScope(fragment);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
