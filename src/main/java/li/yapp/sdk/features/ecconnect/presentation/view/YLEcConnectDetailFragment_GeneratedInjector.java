/*
 * Entry point in the fragment component through which YLEcConnectDetailFragment's three fields are
 * injected.
 */
package li.yapp.sdk.features.ecconnect.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YLEcConnectDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLEcConnectDetailFragment_GeneratedInjector {
  void injectYLEcConnectDetailFragment(YLEcConnectDetailFragment yLEcConnectDetailFragment);
}
