package li.yapp.sdk.features.webview.presentation.view;

import li.yapp.sdk.model.YLAdIDManager;

/**
 * Sets the injected fields of a YLCustomDetailFragment that already exists.
 */
public final class YLCustomDetailFragment_MembersInjector {
  public static void injectYlAdIdManager(YLCustomDetailFragment instance, YLAdIDManager ylAdIdManager) {
    instance.ylAdIdManager = ylAdIdManager;
  }
}
