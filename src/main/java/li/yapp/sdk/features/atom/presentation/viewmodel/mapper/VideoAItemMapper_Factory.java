/*
 * A Dagger Provider that creates a new VideoAItemMapper on each get(); the mapper takes no
 * dependencies.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper;

import javax.inject.Provider;

public final class VideoAItemMapper_Factory implements Provider<VideoAItemMapper> {
  @Override
  public VideoAItemMapper get() {
    return newInstance();
  }

  public static VideoAItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoAItemMapper newInstance() {
    return new VideoAItemMapper();
  }

  /**
   * The holder class is loaded on first use, so every call to create() returns this one factory,
   * while each get() still makes a new mapper.
   */
  public static final class InstanceHolder {
    public static final VideoAItemMapper_Factory INSTANCE = new VideoAItemMapper_Factory();
  }
}
