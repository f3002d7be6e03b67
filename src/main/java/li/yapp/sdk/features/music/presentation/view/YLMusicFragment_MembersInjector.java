package li.yapp.sdk.features.music.presentation.view;

import li.yapp.sdk.core.presentation.PermissionManager;

/**
 * Sets the injected fields of a YLMusicFragment that already exists.
 */
public final class YLMusicFragment_MembersInjector {
  public static void injectPermissionManager(YLMusicFragment instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
