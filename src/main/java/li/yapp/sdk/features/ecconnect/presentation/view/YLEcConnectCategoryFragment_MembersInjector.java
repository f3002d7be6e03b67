package li.yapp.sdk.features.ecconnect.presentation.view;

import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryViewModel;

/**
 * Sets the injected fields of a YLEcConnectCategoryFragment that already exists.
 */
public final class YLEcConnectCategoryFragment_MembersInjector {
  public static void injectViewModelFactory(YLEcConnectCategoryFragment instance, YLEcConnectCategoryViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
