/*
 * A Dagger Provider that makes a new VideoItemAComposeViewBuilder on each get(). It pulls a
 * Context, a LifecycleOwner and an ExoPlayerInstancePool from its providers. create stores the
 * providers, and newInstance calls the constructor with resolved values.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool;

public final class VideoItemAComposeViewBuilder_Factory implements Provider<VideoItemAComposeViewBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * Whether builders share one pool depends on how this provider is scoped; the factory itself
   * only calls get().
   */
  public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

  public VideoItemAComposeViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
  }

  @Override
  public VideoItemAComposeViewBuilder get() {
    // Each call asks all three providers again, so the builder sees the values those providers
    // return at that moment.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get(), exoPlayerInstancePoolProvider.get());
  }

  public static VideoItemAComposeViewBuilder_Factory create(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    return new VideoItemAComposeViewBuilder_Factory(contextProvider, lifecycleOwnerProvider, exoPlayerInstancePoolProvider);
  }

  public static VideoItemAComposeViewBuilder newInstance(Context context,
      LifecycleOwner lifecycleOwner, ExoPlayerInstancePool exoPlayerInstancePool) {
    return new VideoItemAComposeViewBuilder(context, lifecycleOwner, exoPlayerInstancePool);
  }
}
