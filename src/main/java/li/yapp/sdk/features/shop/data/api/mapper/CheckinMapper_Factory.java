/*
 * Supplies CheckinMapper objects, which need no dependencies. get and newInstance each construct a
 * fresh mapper.
 */
package li.yapp.sdk.features.shop.data.api.mapper;

import javax.inject.Provider;

public final class CheckinMapper_Factory implements Provider<CheckinMapper> {
  @Override
  public CheckinMapper get() {
    return newInstance();
  }

  public static CheckinMapper_Factory create() {
    // Always returns the single factory held in InstanceHolder. The JVM creates it when that
    // nested class is first used.
    return InstanceHolder.INSTANCE;
  }

  public static CheckinMapper newInstance() {
    return new CheckinMapper();
  }

  public static final class InstanceHolder {
    public static final CheckinMapper_Factory INSTANCE = new CheckinMapper_Factory();
  }
}
