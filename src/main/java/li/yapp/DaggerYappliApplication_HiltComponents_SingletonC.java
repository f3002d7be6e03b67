package li.yapp;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.WorkerModule;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.features.point2.di.Point2Module;

/**
 * Entry to the application's component. Its pieces (SingletonCImpl, the activity, fragment,
 * view model and service components) are the top-level DaggerYappliApplication_HiltComponents_SingletonC$*
 * classes of this package, so this class declares no nested class of those names.
 */
public final class DaggerYappliApplication_HiltComponents_SingletonC {
  private DaggerYappliApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Only the application context has to be given; the app's modules hold no outside state and
     * are made here.
     */
    public YappliApplication_HiltComponents$SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule, new ApplicationModule(), new CoroutineModule(), new NetworkModule(), new OkHttpClientModule(), new Point2Module(), new WorkerModule());
    }
  }
}
