/*
 * Entry point in the fragment component for YLEcConnectSearchFragment.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YLEcConnectSearchFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLEcConnectSearchFragment_GeneratedInjector {
  /**
   * Hilt_YLEcConnectSearchFragment.inject() calls this through a cast of its component.
   */
  void injectYLEcConnectSearchFragment(YLEcConnectSearchFragment yLEcConnectSearchFragment);
}
