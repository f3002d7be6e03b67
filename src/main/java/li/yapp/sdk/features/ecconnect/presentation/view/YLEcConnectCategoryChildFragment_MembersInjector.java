package li.yapp.sdk.features.ecconnect.presentation.view;

import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryChildViewModel;

/**
 * Sets the injected fields of a YLEcConnectCategoryChildFragment that already exists.
 */
public final class YLEcConnectCategoryChildFragment_MembersInjector {
  public static void injectViewModelFactory(YLEcConnectCategoryChildFragment instance, YLEcConnectCategoryChildViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
