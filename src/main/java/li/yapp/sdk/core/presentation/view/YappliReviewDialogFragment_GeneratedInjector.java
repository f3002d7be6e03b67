/*
 * Declares, in the fragment component, the method that injects YappliReviewDialogFragment; the
 * component implements it, so the fragment's fields get their dependencies.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Links this entry point to the fragment class it serves.
 */
@OriginatingElement(topLevelClass = YappliReviewDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YappliReviewDialogFragment_GeneratedInjector {
  void injectYappliReviewDialogFragment(YappliReviewDialogFragment yappliReviewDialogFragment);
}
