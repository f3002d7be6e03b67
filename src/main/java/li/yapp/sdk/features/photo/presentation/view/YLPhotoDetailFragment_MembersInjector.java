/*
 * Static setters, one for each injected field, that write the value straight into an existing
 * YLPhotoDetailFragment; calling one again replaces the earlier value.
 */
package li.yapp.sdk.features.photo.presentation.view;

import coil.ImageLoader;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

/**
 * Sets the injected fields of a YLPhotoDetailFragment that already exists.
 */
public final class YLPhotoDetailFragment_MembersInjector {
  /**
   * Direct write to the lateinit property.
   */
  public static void injectImageLoader(YLPhotoDetailFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same direct write for the view-model factory.
   */
  public static void injectViewModelFactory(YLPhotoDetailFragment instance, YLPhotoDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
