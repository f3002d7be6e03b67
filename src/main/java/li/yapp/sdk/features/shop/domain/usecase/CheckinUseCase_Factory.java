/*
 * Supplies CheckinUseCase objects wrapping a CheckinRepository from a Provider. get asks the
 * provider on each call and builds a new use case through newInstance.
 */
package li.yapp.sdk.features.shop.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.shop.data.CheckinRepository;

public final class CheckinUseCase_Factory implements Provider<CheckinUseCase> {
  public final Provider<CheckinRepository> repositoryProvider;

  public CheckinUseCase_Factory(Provider<CheckinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckinUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider only; the repository is requested later by get.
   */
  public static CheckinUseCase_Factory create(Provider<CheckinRepository> repositoryProvider) {
    return new CheckinUseCase_Factory(repositoryProvider);
  }

  public static CheckinUseCase newInstance(CheckinRepository repository) {
    return new CheckinUseCase(repository);
  }
}
