/*
 * Declares the call through which the fragment component fills YLBookFragment's injected fields;
 * the InstallIn annotation places it in FragmentComponent.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated-style entry point through which the fragment component injects YLBookFragment.
 */
@OriginatingElement(
    topLevelClass = YLBookFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBookFragment_GeneratedInjector {
  /**
   * Takes the fragment being attached and fills any injected fields it declares.
   */
  void injectYLBookFragment(YLBookFragment yLBookFragment);
}
