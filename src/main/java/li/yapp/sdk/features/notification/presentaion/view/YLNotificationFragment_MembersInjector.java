/*
 * Static setters that write each dependency straight into a YLNotificationFragment's lateinit
 * fields, one method for each field, so an instance built elsewhere can be filled in afterwards.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;

/**
 * Sets the injected fields of a YLNotificationFragment that already exists.
 */
public final class YLNotificationFragment_MembersInjector {
  /**
   * Writes the property directly, so a second call replaces the earlier use case.
   */
  public static void injectUseCase(YLNotificationFragment instance, YLNotificationUseCase useCase) {
    instance.useCase = useCase;
  }

  /**
   * Same pattern for the design settings use case.
   */
  public static void injectApplicationDesignSettingsUseCase(YLNotificationFragment instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
