package li.yapp;

import android.webkit.CookieManager;

import com.google.gson.Gson;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import li.yapp.sdk.core.data.db.OrmaDatabase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_GeneratedInjector;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import li.yapp.sdk.di.ApplicationEntryPoint;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository;
import li.yapp.sdk.features.notification.YLNotifier;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.api.YLService;

import okhttp3.OkHttpClient;

/**
 * The application's singleton component: what DaggerYappliApplication_HiltComponents_SingletonC's
 * SingletonCImpl implements. Entry points give the application, the geofence receiver and code
 * outside injection what they ask for; the builder entry points lead Hilt to the activity and
 * service components.
 */
public abstract class YappliApplication_HiltComponents$SingletonC implements ApplicationEntryPoint,
    YappliApplication_GeneratedInjector,
    YLGeoFenceBroadcastReceiver_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {

  // The app singletons other entry points of the app ask for by name.

  public abstract OkHttpClient okHttpClient();

  public abstract YLAdIDManager ylAdIdManager();

  public abstract Router router();

  public abstract YLEcConnectFreeWordSearchRepository ecConnectFreeWordSearchRepository();

  public abstract Gson gson();

  public abstract OrmaDatabase orma();

  public abstract RequestCacheObservable requestCacheObservable();

  public abstract YLNotifier notifier();

  public abstract YLService service();

  public abstract GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase();

  public abstract AuthenticationManager authenticationManager();

  public abstract CookieManager cookieManager();

  public abstract BillingManager billingManager();
}
