package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import coil.ImageLoader;

import okhttp3.OkHttpClient;

/**
 * Gets the Coil image loader from ApplicationModule; each call builds a new one.
 */
public final class ApplicationModule_ProvideCoilImageLoaderFactory {
  private ApplicationModule_ProvideCoilImageLoaderFactory() {
  }

  public static ImageLoader provideCoilImageLoader(ApplicationModule instance, Context context, OkHttpClient okHttpClient) {
    ImageLoader provided = instance.provideCoilImageLoader(context, okHttpClient);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
