/*
 * Entry point in the fragment component for YLEcConnectImagePagerDialog.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YLEcConnectImagePagerDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLEcConnectImagePagerDialog_GeneratedInjector {
  /**
   * Hilt_YLEcConnectImagePagerDialog.inject() casts its component to this interface and calls this
   * once.
   */
  void injectYLEcConnectImagePagerDialog(YLEcConnectImagePagerDialog yLEcConnectImagePagerDialog);
}
