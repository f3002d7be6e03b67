package li.yapp.sdk.features.photo.presentation.view;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;

/**
 * Sets the injected fields of a YLPhotoFragment that already exists.
 */
public final class YLPhotoFragment_MembersInjector {
  public static void injectViewModelFactory(YLPhotoFragment instance, YLPhotoViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
