/*
 * Static setters, one per injected field of YLVideoFragment, that write each given value straight
 * into the fragment's matching lateinit field. They do nothing else, so calling them on a fragment
 * that already has values simply replaces those values.
 */
package li.yapp.sdk.features.video.presentation.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;

/**
 * Sets the injected fields of a YLVideoFragment that already exists.
 */
public final class YLVideoFragment_MembersInjector {
  public static void injectApplicationDesignSettingsUseCase(YLVideoFragment instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }

  public static void injectViewModelFactory(YLVideoFragment instance, YLVideoViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
