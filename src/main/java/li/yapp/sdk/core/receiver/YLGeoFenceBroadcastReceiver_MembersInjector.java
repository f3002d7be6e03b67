/*
 * Holds one static setter per injected field of the receiver and no state; the private constructor
 * keeps it from being instantiated.
 */
package li.yapp.sdk.core.receiver;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.di.ApplicationCoroutineScope;
import li.yapp.sdk.features.notification.YLNotifier;

/**
 * Sets YLGeoFenceBroadcastReceiver's fields; the application's component calls these on the
 * receiver's first onReceive.
 */
public final class YLGeoFenceBroadcastReceiver_MembersInjector {
  private YLGeoFenceBroadcastReceiver_MembersInjector() {
  }

  /**
   * The qualifier matches the field's, so the scope bound for ApplicationCoroutineScope is the one
   * passed in.
   */
  @ApplicationCoroutineScope
  public static void injectApplicationCoroutineScope(YLGeoFenceBroadcastReceiver instance,
      CoroutineScope applicationCoroutineScope) {
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  public static void injectNotifier(YLGeoFenceBroadcastReceiver instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }
}
