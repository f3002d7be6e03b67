package li.yapp.sdk.features.notification.presentaion.view;

import okhttp3.OkHttpClient;

/**
 * Sets the injected fields of a YLNotificationDialogFragment that already exists.
 */
public final class YLNotificationDialogFragment_MembersInjector {
  public static void injectClient(YLNotificationDialogFragment instance, OkHttpClient client) {
    instance.client = client;
  }
}
