/*
 * Calls provideOrmaDatabase, which delegates to the module's synchronized provideOrma, so repeated
 * calls on one module instance return the database opened on first use; a null result throws.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import li.yapp.sdk.core.data.db.OrmaDatabase;

/**
 * Gets the app's database from ApplicationModule.
 */
public final class ApplicationModule_ProvideOrmaDatabaseFactory {
  private ApplicationModule_ProvideOrmaDatabaseFactory() {
  }

  public static OrmaDatabase provideOrmaDatabase(ApplicationModule instance, Context context) {
    OrmaDatabase provided = instance.provideOrmaDatabase(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
