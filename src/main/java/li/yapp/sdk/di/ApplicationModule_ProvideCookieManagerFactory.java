/*
 * Returns the module's CookieManager.getInstance() result, and throws NullPointerException if the
 * module ever returns null in place of the shared cookie manager.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.webkit.CookieManager;

/**
 * Gets the web view CookieManager from ApplicationModule.
 */
public final class ApplicationModule_ProvideCookieManagerFactory {
  private ApplicationModule_ProvideCookieManagerFactory() {
  }

  public static CookieManager provideCookieManager(ApplicationModule instance) {
    CookieManager provided = instance.provideCookieManager();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
