/*
 * Sets the three injected fields of YLPointCardFragment. It keeps one provider per field.
 * injectMembers pulls one value from each and writes them in order: repository, cookie manager,
 * then view-model factory, through the static helpers. Those helpers can also be called alone to
 * set a single field.
 */
package li.yapp.sdk.features.point2.presentation.view;

import android.webkit.CookieManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.features.point2.data.PointCardRepository;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * Sets repository, cookieManager and pointCardViewModelAssistedFactory on a YLPointCardFragment that
 * already exists.
 */
public final class YLPointCardFragment_MembersInjector implements MembersInjector<YLPointCardFragment> {
  private final Provider<PointCardRepository> repositoryProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<YLPointCardViewModel.Factory> pointCardViewModelAssistedFactoryProvider;

  public YLPointCardFragment_MembersInjector(Provider<PointCardRepository> repositoryProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<YLPointCardViewModel.Factory> pointCardViewModelAssistedFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.pointCardViewModelAssistedFactoryProvider = pointCardViewModelAssistedFactoryProvider;
  }

  public static MembersInjector<YLPointCardFragment> create(
      Provider<PointCardRepository> repositoryProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<YLPointCardViewModel.Factory> pointCardViewModelAssistedFactoryProvider) {
    return new YLPointCardFragment_MembersInjector(repositoryProvider, cookieManagerProvider, pointCardViewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(YLPointCardFragment instance) {
    // Each provider is asked once per injectMembers call.
    injectRepository(instance, repositoryProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    injectPointCardViewModelAssistedFactory(instance, pointCardViewModelAssistedFactoryProvider.get());
  }

  public static void injectRepository(YLPointCardFragment instance, PointCardRepository repository) {
    // Writes the lateinit field directly. Kotlin gives a lateinit property's backing field the
    // property's own visibility, so Java can assign it here.
    instance.repository = repository;
  }

  public static void injectCookieManager(YLPointCardFragment instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectPointCardViewModelAssistedFactory(YLPointCardFragment instance,
      YLPointCardViewModel.Factory pointCardViewModelAssistedFactory) {
    instance.pointCardViewModelAssistedFactory = pointCardViewModelAssistedFactory;
  }
}
