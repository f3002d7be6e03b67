package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import li.yapp.sdk.core.data.db.OrmaDatabase;

/**
 * Gets the app's database from ApplicationModule (the module opens it once).
 */
public final class ApplicationModule_ProvideOrmaFactory {
  private ApplicationModule_ProvideOrmaFactory() {
  }

  public static OrmaDatabase provideOrma(ApplicationModule instance, Context context) {
    OrmaDatabase provided = instance.provideOrma(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
