/*
 * Hilt entry point through which the fragment component injects an AtomFragment's fields.
 */
package li.yapp.sdk.features.atom.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component injects AtomFragment through this entry point (Hilt_AtomFragment.inject).
 */
@OriginatingElement(
    topLevelClass = AtomFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AtomFragment_GeneratedInjector {
  /**
   * Fills the fragment's two injected fields; this must run before the view model or the builders
   * are first used.
   */
  void injectAtomFragment(AtomFragment atomFragment);
}
