package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity;

/**
 * Generated-style Hilt base of YLBookReaderActivity, whose own base is a Hilt activity: that base
 * holds the component and calls inject, which this class overrides to inject the reader.
 */
public abstract class Hilt_YLBookReaderActivity extends YLFragmentBaseActivity {
  private boolean injected = false;

  Hilt_YLBookReaderActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((YLBookReaderActivity_GeneratedInjector) this.generatedComponent()).injectYLBookReaderActivity((YLBookReaderActivity) this);
    }
  }
}
