package li.yapp.sdk.di;

import android.content.Context;

import dagger.internal.Preconditions;

import li.yapp.sdk.model.YLAdIDManager;

import okhttp3.OkHttpClient;

/**
 * Gets the app's HTTP client from OkHttpClientModule; each call builds a new one.
 */
public final class OkHttpClientModule_ProvideOkHttpClientFactory {
  private OkHttpClientModule_ProvideOkHttpClientFactory() {
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance, Context context,
      YLAdIDManager ylAdIDManager) {
    OkHttpClient provided = instance.provideOkHttpClient(context, ylAdIDManager);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
