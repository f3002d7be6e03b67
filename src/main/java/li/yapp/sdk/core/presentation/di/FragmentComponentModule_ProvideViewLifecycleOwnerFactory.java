/*
 * Supplies a fragment's view LifecycleOwner by delegating to the module's single object instance.
 * It then checks the result for null before handing it to the component.
 */
package li.yapp.sdk.core.presentation.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

/**
 * Gets the fragment's view lifecycle owner from FragmentComponentModule.
 */
public final class FragmentComponentModule_ProvideViewLifecycleOwnerFactory {
  private FragmentComponentModule_ProvideViewLifecycleOwnerFactory() {
  }

  public static LifecycleOwner provideViewLifecycleOwner(Fragment fragment) {
    LifecycleOwner provided = FragmentComponentModule.INSTANCE.provideViewLifecycleOwner(fragment);
    // Throws when the module returned null, so a null never reaches the injected field.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
