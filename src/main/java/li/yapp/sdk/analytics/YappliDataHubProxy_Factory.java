/*
 * Builds YappliDataHubProxy objects for dependency injection from providers of a Context, a Gson
 * and an OrmaDatabase.
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import li.yapp.sdk.core.data.db.OrmaDatabase;

public final class YappliDataHubProxy_Factory implements Provider<YappliDataHubProxy> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<OrmaDatabase> ormaDatabaseProvider;

  public YappliDataHubProxy_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<OrmaDatabase> ormaDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.ormaDatabaseProvider = ormaDatabaseProvider;
  }

  @Override
  public YappliDataHubProxy get() {
    // Resolves the three providers left to right on every call and builds a new proxy each time,
    // with no instance cached here. A provider that throws stops construction before the proxy
    // exists.
    return newInstance(contextProvider.get(), gsonProvider.get(), ormaDatabaseProvider.get());
  }

  public static YappliDataHubProxy_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OrmaDatabase> ormaDatabaseProvider) {
    return new YappliDataHubProxy_Factory(contextProvider, gsonProvider, ormaDatabaseProvider);
  }

  /**
   * Lets a caller that already holds all three values construct the proxy without going through
   * providers.
   */
  public static YappliDataHubProxy newInstance(Context context, Gson gson,
      OrmaDatabase ormaDatabase) {
    return new YappliDataHubProxy(context, gson, ormaDatabase);
  }
}
