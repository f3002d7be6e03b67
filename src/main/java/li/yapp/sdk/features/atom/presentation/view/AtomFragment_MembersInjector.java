/*
 * Assigns the fragment's two injected fields from providers. injectMembers asks each provider for
 * a value once per call and hands it to the matching static setter, which writes the public field
 * directly.
 */
package li.yapp.sdk.features.atom.presentation.view;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ViewBuilder;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

/**
 * Sets viewModelFactory and builders on an AtomFragment that already exists; the fragment is not
 * constructed here.
 */
public final class AtomFragment_MembersInjector implements MembersInjector<AtomFragment> {
  /**
   * Read on each injectMembers call, not at construction.
   */
  public final Provider<AtomViewModel.Factory> viewModelFactoryProvider;

  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ViewBuilder>>> buildersProvider;

  public AtomFragment_MembersInjector(Provider<AtomViewModel.Factory> viewModelFactoryProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ViewBuilder>>> buildersProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.buildersProvider = buildersProvider;
  }

  /**
   * Only wraps the two providers; nothing is read from them until injectMembers runs.
   */
  public static MembersInjector<AtomFragment> create(
      Provider<AtomViewModel.Factory> viewModelFactoryProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ViewBuilder>>> buildersProvider) {
    return new AtomFragment_MembersInjector(viewModelFactoryProvider, buildersProvider);
  }

  @Override
  public void injectMembers(AtomFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBuilders(instance, buildersProvider.get());
  }

  /**
   * Static, so that a fragment can be given a factory without a provider. It writes the lateinit
   * field, replacing any earlier value.
   */
  public static void injectViewModelFactory(AtomFragment instance,
      AtomViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the builders map by reference, as given.
   */
  public static void injectBuilders(AtomFragment instance,
      Map<Class<? extends ViewBlueprint>, Provider<ViewBuilder>> builders) {
    instance.builders = builders;
  }
}
