/*
 * Static setters that each copy one dependency into the matching field of a
 * YLEcConnectDetailFragment, with one method per @Inject field.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.TextAppearanceMapper;
import li.yapp.sdk.features.ecconnect.presentation.util.EcConnectImageLoader;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel;

/**
 * Sets the injected fields of a YLEcConnectDetailFragment that already exists.
 */
public final class YLEcConnectDetailFragment_MembersInjector {
  /**
   * Assigns straight to the field; nothing else on the fragment changes.
   */
  public static void injectTextAppearanceMapper(YLEcConnectDetailFragment instance, TextAppearanceMapper textAppearanceMapper) {
    instance.textAppearanceMapper = textAppearanceMapper;
  }

  /**
   * Same direct assignment for the image loader.
   */
  public static void injectImageLoader(YLEcConnectDetailFragment instance, EcConnectImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same direct assignment for the ViewModel factory.
   */
  public static void injectViewModelFactory(YLEcConnectDetailFragment instance, YLEcConnectDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
