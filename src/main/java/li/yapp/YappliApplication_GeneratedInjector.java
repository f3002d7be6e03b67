package li.yapp;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the singleton component; Hilt_YappliApplication casts the component to it.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface YappliApplication_GeneratedInjector {
  void injectYappliApplication(YappliApplication yappliApplication);
}
