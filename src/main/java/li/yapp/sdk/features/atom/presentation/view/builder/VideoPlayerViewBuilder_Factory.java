/*
 * A Dagger Provider that makes a new VideoPlayerViewBuilder on each get(), from a Context, a
 * LifecycleOwner and an ExoPlayerInstancePool. create keeps the providers for later, and
 * newInstance builds straight from values that are already resolved.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool;

public final class VideoPlayerViewBuilder_Factory implements Provider<VideoPlayerViewBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * Sharing of the pool between builders follows this provider's scoping, not anything done here.
   */
  public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

  public VideoPlayerViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
  }

  @Override
  public VideoPlayerViewBuilder get() {
    // No result is cached: every get() calls the three providers again and then the constructor.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get(), exoPlayerInstancePoolProvider.get());
  }

  public static VideoPlayerViewBuilder_Factory create(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    return new VideoPlayerViewBuilder_Factory(contextProvider, lifecycleOwnerProvider, exoPlayerInstancePoolProvider);
  }

  public static VideoPlayerViewBuilder newInstance(Context context, LifecycleOwner lifecycleOwner,
      ExoPlayerInstancePool exoPlayerInstancePool) {
    return new VideoPlayerViewBuilder(context, lifecycleOwner, exoPlayerInstancePool);
  }
}
