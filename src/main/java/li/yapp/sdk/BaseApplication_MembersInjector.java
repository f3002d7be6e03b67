/*
 * Fills the injected fields of a BaseApplication instance from eight providers. The providers
 * arrive through create or the constructor and are only stored, so nothing is resolved until
 * injectMembers runs. That method calls each provider's get once and writes each result into the
 * matching field through the static setter for that field. Each static setter can also be called
 * on its own to set a single field without building the whole injector.
 */
package li.yapp.sdk;

import androidx.work.WorkerFactory;

import coil.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import li.yapp.sdk.di.ApplicationCoroutineScope;
import li.yapp.sdk.features.notification.YLNotifier;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Providers are kept rather than instances, so each injection pulls its values when
   * injectMembers runs and not when the injector is built.
   */
  public final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  public final Provider<RequestCacheObservable> requestCacheObservableProvider;

  public final Provider<WorkerFactory> workerFactoryProvider;

  public final Provider<YLNotifier> notifierProvider;

  public final Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public final Provider<ReviewDialogManager> reviewDialogManagerProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Calls get on none of the providers, so building the injector creates none of the dependencies.
   */
  public BaseApplication_MembersInjector(
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider,
      Provider<WorkerFactory> workerFactoryProvider, Provider<YLNotifier> notifierProvider,
      Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider,
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider,
      Provider<ReviewDialogManager> reviewDialogManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.requestCacheObservableProvider = requestCacheObservableProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.notifierProvider = notifierProvider;
    this.applicationDesignSettingsRepositoryProvider = applicationDesignSettingsRepositoryProvider;
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
    this.reviewDialogManagerProvider = reviewDialogManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Wraps the constructor so callers build the injector without naming this class. It returns the
   * MembersInjector interface, so the result is used only through injectMembers.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider,
      Provider<WorkerFactory> workerFactoryProvider, Provider<YLNotifier> notifierProvider,
      Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider,
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider,
      Provider<ReviewDialogManager> reviewDialogManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new BaseApplication_MembersInjector(applicationCoroutineScopeProvider, requestCacheObservableProvider, workerFactoryProvider, notifierProvider, applicationDesignSettingsRepositoryProvider, applicationDesignSettingsUseCaseProvider, reviewDialogManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Fields are filled in this fixed order. If a provider's get throws, the fields set before it
    // stay set and the later ones keep their previous values, so the instance is left only partly
    // injected.
    injectApplicationCoroutineScope(instance, applicationCoroutineScopeProvider.get());
    injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectApplicationDesignSettingsRepository(instance, applicationDesignSettingsRepositoryProvider.get());
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
    injectReviewDialogManager(instance, reviewDialogManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Carries the ApplicationCoroutineScope qualifier, so the scope passed here is the one bound
   * under that qualifier and not an unqualified CoroutineScope.
   */
  @ApplicationCoroutineScope
  public static void injectApplicationCoroutineScope(BaseApplication instance,
      CoroutineScope applicationCoroutineScope) {
    // Writes the field directly, so the field in BaseApplication cannot be private. No null check
    // is made, so a null argument is stored as is, and the same holds for every setter below.
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  public static void injectRequestCacheObservable(BaseApplication instance,
      RequestCacheObservable requestCacheObservable) {
    instance.requestCacheObservable = requestCacheObservable;
  }

  public static void injectWorkerFactory(BaseApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectNotifier(BaseApplication instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectApplicationDesignSettingsRepository(BaseApplication instance,
      ApplicationDesignSettingsRepository applicationDesignSettingsRepository) {
    instance.applicationDesignSettingsRepository = applicationDesignSettingsRepository;
  }

  public static void injectApplicationDesignSettingsUseCase(BaseApplication instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }

  public static void injectReviewDialogManager(BaseApplication instance,
      ReviewDialogManager reviewDialogManager) {
    instance.reviewDialogManager = reviewDialogManager;
  }

  public static void injectImageLoader(BaseApplication instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
