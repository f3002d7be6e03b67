/*
 * Calls the module for DateTime.now(), so each call yields the moment it was made rather than a
 * cached time; a null result throws NullPointerException.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import org.joda.time.DateTime;

/**
 * Gets the current time from ApplicationModule.
 */
public final class ApplicationModule_ProvideDateTimeFactory {
  private ApplicationModule_ProvideDateTimeFactory() {
  }

  public static DateTime provideDateTime(ApplicationModule instance) {
    DateTime provided = instance.provideDateTime();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
