/*
 * Calls the module, which on each call builds a new PermissionManager from the given fragment and
 * that fragment's lifecycle; a null result throws NullPointerException instead of being returned.
 */
package li.yapp.sdk.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import li.yapp.sdk.core.presentation.PermissionManager;

/**
 * Gets a PermissionManager for the fragment from FragmentModule.
 */
public final class FragmentModule_PermissionManagerFactory {
  private FragmentModule_PermissionManagerFactory() {
  }

  public static PermissionManager permissionManager(FragmentModule instance, Fragment fragment) {
    PermissionManager provided = instance.permissionManager(fragment);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
