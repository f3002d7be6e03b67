package li.yapp;

import android.app.Service;

/**
 * The component of one Hilt service; the app has no Hilt service, so nothing is bound here.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$ServiceCImpl extends YappliApplication_HiltComponents$ServiceC {
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public DaggerYappliApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam) {
    this.singletonCImpl = singletonCImpl;
  }
}
