/*
 * Static setters that each write one dependency into a YLEcConnectListFragment field.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

import li.yapp.sdk.features.ecconnect.presentation.util.EcConnectImageLoader;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectListViewModel;

/**
 * Sets the injected fields of a YLEcConnectListFragment that already exists.
 */
public final class YLEcConnectListFragment_MembersInjector {
  /**
   * Direct write of the image loader field.
   */
  public static void injectImageLoader(YLEcConnectListFragment instance, EcConnectImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Direct write of the ViewModel factory field.
   */
  public static void injectViewModelFactory(YLEcConnectListFragment instance, YLEcConnectListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
