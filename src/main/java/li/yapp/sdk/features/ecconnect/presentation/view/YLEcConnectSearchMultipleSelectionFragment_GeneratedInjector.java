/*
 * Entry point installed in the fragment component for YLEcConnectSearchMultipleSelectionFragment.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YLEcConnectSearchMultipleSelectionFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLEcConnectSearchMultipleSelectionFragment_GeneratedInjector {
  /**
   * Called once from Hilt_YLEcConnectSearchMultipleSelectionFragment.inject(), which casts its
   * component to this interface.
   */
  void injectYLEcConnectSearchMultipleSelectionFragment(YLEcConnectSearchMultipleSelectionFragment yLEcConnectSearchMultipleSelectionFragment);
}
