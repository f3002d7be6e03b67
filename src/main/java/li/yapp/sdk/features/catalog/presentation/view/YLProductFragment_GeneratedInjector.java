/*
 * Entry point in the fragment component for setting YLProductFragment's injected catalogUseCase.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YLProductFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLProductFragment_GeneratedInjector {
  /**
   * The base's inject() calls this once per instance.
   */
  void injectYLProductFragment(YLProductFragment yLProductFragment);
}
