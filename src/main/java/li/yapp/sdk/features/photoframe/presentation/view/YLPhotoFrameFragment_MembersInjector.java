/*
 * Puts a photo frame use case and a permission manager into a YLPhotoFrameFragment's fields, each
 * taken from its own Provider. The constructor or create only stores the two providers.
 * injectMembers then asks each provider in turn and passes the value to a static inject method,
 * which callers can also use directly with values they already have.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;

public final class YLPhotoFrameFragment_MembersInjector implements MembersInjector<YLPhotoFrameFragment> {
  public final Provider<YLPhotoFrameUseCase> useCaseProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public YLPhotoFrameFragment_MembersInjector(Provider<YLPhotoFrameUseCase> useCaseProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLPhotoFrameFragment> create(
      Provider<YLPhotoFrameUseCase> useCaseProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new YLPhotoFrameFragment_MembersInjector(useCaseProvider, permissionManagerProvider);
  }

  /**
   * The use case is fetched and assigned before the permission manager. Each call asks the
   * providers again, so whether fragments share an instance depends on how each provider is
   * scoped.
   */
  @Override
  public void injectMembers(YLPhotoFrameFragment instance) {
    injectUseCase(instance, useCaseProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectUseCase(YLPhotoFrameFragment instance, YLPhotoFrameUseCase useCase) {
    // This writes the field directly, so the fragment's useCase field must be visible from this
    // package.
    instance.useCase = useCase;
  }

  public static void injectPermissionManager(YLPhotoFrameFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
