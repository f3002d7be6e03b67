/*
 * Assigns a GetApplicationDesignSettingsUseCase to a YLShopFragment's field, drawing it from a
 * Provider. injectMembers fetches a value on each call and passes it to the static
 * injectDesignSettingsUseCase, which can also be called directly with a ready value.
 */
package li.yapp.sdk.features.shop.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

public final class YLShopFragment_MembersInjector implements MembersInjector<YLShopFragment> {
  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public YLShopFragment_MembersInjector(
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
  }

  public static MembersInjector<YLShopFragment> create(
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    return new YLShopFragment_MembersInjector(designSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(YLShopFragment instance) {
    // A new get is made for every fragment injected. Whether fragments share one use case depends
    // on the provider's scope.
    injectDesignSettingsUseCase(instance, designSettingsUseCaseProvider.get());
  }

  public static void injectDesignSettingsUseCase(YLShopFragment instance,
      GetApplicationDesignSettingsUseCase designSettingsUseCase) {
    // This direct field write requires the field to be visible from this package.
    instance.designSettingsUseCase = designSettingsUseCase;
  }
}
