/*
 * Declares the call through which the activity component fills YLBookReaderActivity's injected
 * fields; the InstallIn annotation places it in ActivityComponent.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated-style entry point through which the activity component injects YLBookReaderActivity.
 */
@OriginatingElement(
    topLevelClass = YLBookReaderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLBookReaderActivity_GeneratedInjector {
  /**
   * Takes the activity being set up and fills the injected fields it declares.
   */
  void injectYLBookReaderActivity(YLBookReaderActivity yLBookReaderActivity);
}
