package li.yapp.sdk.features.photo.presentation.view;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

/**
 * Sets the injected fields of a YLPhotoAssetFragment that already exists.
 */
public final class YLPhotoAssetFragment_MembersInjector {
  public static void injectViewModelFactory(YLPhotoAssetFragment instance, YLPhotoDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
