/*
 * Exposes, in the fragment component, the one method that sets the injected fields of a
 * YLAuthFragment that already exists.
 */
package li.yapp.sdk.features.auth.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated-style entry point through which the fragment component injects YLAuthFragment.
 */
@OriginatingElement(
    topLevelClass = YLAuthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLAuthFragment_GeneratedInjector {
  /**
   * Fills the fields of the fragment passed in and returns nothing.
   */
  void injectYLAuthFragment(YLAuthFragment yLAuthFragment);
}
