/*
 * A Dagger Provider that creates a new VideoBlockMapper on each get(); the mapper takes no
 * dependencies.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper;

import javax.inject.Provider;

public final class VideoBlockMapper_Factory implements Provider<VideoBlockMapper> {
  @Override
  public VideoBlockMapper get() {
    return newInstance();
  }

  public static VideoBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoBlockMapper newInstance() {
    return new VideoBlockMapper();
  }

  /**
   * The holder is initialised on first use, so every call to create() shares this single factory,
   * while each get() still makes a new mapper.
   */
  public static final class InstanceHolder {
    public static final VideoBlockMapper_Factory INSTANCE = new VideoBlockMapper_Factory();
  }
}
