package li.yapp.sdk.core.presentation.view.dialog;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

/**
 * Sets the injected fields of a FullScreenDialog that already exists.
 */
public final class FullScreenDialog_MembersInjector {
  public static void injectApplicationDesignSettingsUseCase(FullScreenDialog instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
