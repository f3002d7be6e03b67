package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

/**
 * Gets a Gson from ApplicationModule; each call builds a new one.
 */
public final class ApplicationModule_ProvideGsonFactory {
  private ApplicationModule_ProvideGsonFactory() {
  }

  public static Gson provideGson(ApplicationModule instance) {
    Gson provided = instance.provideGson();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
