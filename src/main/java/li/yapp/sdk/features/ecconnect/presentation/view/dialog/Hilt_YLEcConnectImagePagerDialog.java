package li.yapp.sdk.features.ecconnect.presentation.view.dialog;

import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog;

/**
 * Base of YLEcConnectImagePagerDialog. FullScreenDialog already attaches and wraps the context;
 * this only replaces its injection with the one for YLEcConnectImagePagerDialog.
 */
public abstract class Hilt_YLEcConnectImagePagerDialog extends FullScreenDialog {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((YLEcConnectImagePagerDialog_GeneratedInjector) generatedComponent()).injectYLEcConnectImagePagerDialog((YLEcConnectImagePagerDialog) this);
    }
  }
}
