/*
 * Builds the app's four Hilt view models for one view model component. The constructor sets up one
 * SwitchingProvider per view model, with ids 0 to 3; getHiltViewModelMap hands them out keyed by
 * class, and a provider's get runs the switch for its id, reading application-wide dependencies
 * from the singleton component. The providers are not wrapped in DoubleCheck, so a second get on
 * the same provider constructs another instance.
 */
package li.yapp;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

/**
 * The component of one Hilt view model. Each provider builds a new view model; the factory asks
 * once per ViewModelStore entry.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl extends YappliApplication_HiltComponents$ViewModelC {
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Initialized before the constructor body, so the providers made there already receive this
   * instance.
   */
  public final DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  public Provider<YLAuthViewModel> yLAuthViewModelProvider;

  public Provider<Form2ViewModel> form2ViewModelProvider;

  public Provider<YLCouponDetailViewModel> yLCouponDetailViewModelProvider;

  public Provider<YLBookReaderViewModel> yLBookReaderViewModelProvider;

  public DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    // The ids here must match the cases in SwitchingProvider.get: id 0 builds YLAuthViewModel, 1
    // Form2ViewModel, 2 YLCouponDetailViewModel, 3 YLBookReaderViewModel; a mismatched id would
    // hand back the wrong class and fail with ClassCastException at the caller, and an unknown id
    // throws AssertionError.
    this.yLAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
    this.form2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
    this.yLCouponDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
    this.yLBookReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
  }

  /** Keyed like ActivityCImpl.getViewModelKeys. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The raw Provider casts are needed because Provider<YLAuthViewModel> is not a subtype of
    // Provider<ViewModel> in Java generics; each provider still returns a ViewModel subclass.
    return ImmutableMap.<Class<?>, Provider<ViewModel>>of(YLAuthViewModel.class, (Provider) yLAuthViewModelProvider, Form2ViewModel.class, (Provider) form2ViewModelProvider, YLCouponDetailViewModel.class, (Provider) yLCouponDetailViewModelProvider, YLBookReaderViewModel.class, (Provider) yLBookReaderViewModelProvider);
  }

  /** No Hilt view model here takes assisted arguments. */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.<Class<?>, Object>of();
  }

  /** Creates the binding registered under the given id. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

    public final int id;

    public SwitchingProvider(
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
        DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case builds its view model only when get is called, and fetches its dependencies at
      // that moment, so each new view model gets whatever the singleton component's providers
      // return then.
      switch (id) {
        case 0: // li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
        // The auth view model gets the Application from the context module, the result of the
        // component's service() and the cookie manager from the application module.
        return (T) new YLAuthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.service(), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonCImpl.applicationModule));

        case 1: // li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
        // The form view model takes a layout mapper and one validator each for text, select and
        // date inputs, all read from singleton providers at the call.
        return (T) new Form2ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.service(), singletonCImpl.fromLayoutInfoMapperProvider.get(), singletonCImpl.inputTextComponentValidatorProvider.get(), singletonCImpl.inputSelectComponentValidatorProvider.get(), singletonCImpl.inputDateComponentValidatorProvider.get());

        case 2: // li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel
        return (T) new YLCouponDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.service(), singletonCImpl.yLCouponManagerProvider.get());

        case 3: // li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel
        // Unlike the other three, the book reader view model receives no service(), only the
        // application and its use case.
        return (T) new YLBookReaderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.yLBookReaderUseCaseProvider.get());

        // Reached only by an id other than 0 to 3; the AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
