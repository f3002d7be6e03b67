/*
 * Lets Hilt's fragment component inject the AR augmented-image fragment, through one
 * members-injection method.
 */
package li.yapp.sdk.features.ar.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YLARCoreAugmentedImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLARCoreAugmentedImageFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from the fragment component it belongs to.
   */
  void injectYLARCoreAugmentedImageFragment(YLARCoreAugmentedImageFragment yLARCoreAugmentedImageFragment);
}
