/*
 * Static setter that writes the design-settings use case into a
 * YLEcConnectSearchMultipleSelectionFragment.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

/**
 * Sets the injected fields of a YLEcConnectSearchMultipleSelectionFragment that already exists.
 */
public final class YLEcConnectSearchMultipleSelectionFragment_MembersInjector {
  /**
   * Assigns the field directly on the given instance.
   */
  public static void injectApplicationDesignSettingsUseCase(YLEcConnectSearchMultipleSelectionFragment instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
