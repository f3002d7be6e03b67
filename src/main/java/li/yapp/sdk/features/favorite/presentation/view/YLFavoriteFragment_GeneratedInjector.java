/*
 * Entry point that Hilt installs in FragmentComponent to inject YLFavoriteFragment.
 */
package li.yapp.sdk.features.favorite.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YLFavoriteFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLFavoriteFragment_GeneratedInjector {
  /**
   * Called only from Hilt_YLFavoriteFragment.inject, on the first attach.
   */
  void injectYLFavoriteFragment(YLFavoriteFragment yLFavoriteFragment);
}
