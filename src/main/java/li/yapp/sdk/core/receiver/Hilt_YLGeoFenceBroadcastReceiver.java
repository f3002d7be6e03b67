/*
 * Base of YLGeoFenceBroadcastReceiver that fills its injected fields from the application
 * component the first time onReceive runs, so the subclass must call super.onReceive before using
 * them.
 */
package li.yapp.sdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for YLGeoFenceBroadcastReceiver. It injects the receiver from the application's
 * component on its first onReceive.
 */
public abstract class Hilt_YLGeoFenceBroadcastReceiver extends BroadcastReceiver {
  /**
   * volatile so the check outside the lock sees a finished injection.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((YLGeoFenceBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectYLGeoFenceBroadcastReceiver(UnsafeCasts.<YLGeoFenceBroadcastReceiver>unsafeCast(this));
          // Set only after injection succeeds, so a failed one is tried again on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}
