/*
 * A Dagger Provider that builds a new ExoPlayerInstancePool from the current Context on each
 * get(), unless a scoped binding caches it elsewhere.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.util;

import android.content.Context;

import javax.inject.Provider;

public final class ExoPlayerInstancePool_Factory implements Provider<ExoPlayerInstancePool> {
  public final Provider<Context> contextProvider;

  public ExoPlayerInstancePool_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayerInstancePool get() {
    // The Context is fetched at call time rather than held by this factory.
    return newInstance(contextProvider.get());
  }

  public static ExoPlayerInstancePool_Factory create(Provider<Context> contextProvider) {
    return new ExoPlayerInstancePool_Factory(contextProvider);
  }

  public static ExoPlayerInstancePool newInstance(Context context) {
    return new ExoPlayerInstancePool(context);
  }
}
