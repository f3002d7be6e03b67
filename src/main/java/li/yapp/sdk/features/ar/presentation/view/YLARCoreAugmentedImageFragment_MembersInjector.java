/*
 * Sets the fragment's viewModelFactory from a provider. create wraps the provider. injectMembers
 * takes one factory per call and hands it to the static setter, which writes the field directly.
 */
package li.yapp.sdk.features.ar.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;

/**
 * Sets viewModelFactory on a YLARCoreAugmentedImageFragment that already exists.
 */
public final class YLARCoreAugmentedImageFragment_MembersInjector implements MembersInjector<YLARCoreAugmentedImageFragment> {
  private final Provider<YLARCoreAugmentedImageViewModel.Factory> viewModelFactoryProvider;

  public YLARCoreAugmentedImageFragment_MembersInjector(
      Provider<YLARCoreAugmentedImageViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLARCoreAugmentedImageFragment> create(
      Provider<YLARCoreAugmentedImageViewModel.Factory> viewModelFactoryProvider) {
    return new YLARCoreAugmentedImageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLARCoreAugmentedImageFragment instance) {
    // get() is called on each injection, so each fragment receives whatever the provider returns
    // at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(YLARCoreAugmentedImageFragment instance,
      YLARCoreAugmentedImageViewModel.Factory viewModelFactory) {
    // Static, so it can set the field on an existing fragment without an injector instance.
    instance.viewModelFactory = viewModelFactory;
  }
}
