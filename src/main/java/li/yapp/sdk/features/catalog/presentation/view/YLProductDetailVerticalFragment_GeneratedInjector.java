/*
 * Fragment-component entry point that sets catalogUseCase on a YLProductDetailVerticalFragment.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YLProductDetailVerticalFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLProductDetailVerticalFragment_GeneratedInjector {
  /**
   * Called once per instance by the base's inject(), after it casts its component to this
   * interface.
   */
  void injectYLProductDetailVerticalFragment(YLProductDetailVerticalFragment yLProductDetailVerticalFragment);
}
