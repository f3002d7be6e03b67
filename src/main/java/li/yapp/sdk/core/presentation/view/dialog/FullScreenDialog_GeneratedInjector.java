/*
 * Declares the entry point through which the fragment component fills a FullScreenDialog's
 * injected fields.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FullScreenDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FullScreenDialog_GeneratedInjector {
  /**
   * Called once, from Hilt_FullScreenDialog.inject.
   */
  void injectFullScreenDialog(FullScreenDialog fullScreenDialog);
}
