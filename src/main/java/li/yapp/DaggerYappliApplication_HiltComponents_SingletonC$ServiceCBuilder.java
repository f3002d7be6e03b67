/*
 * Collects the service a service component needs and builds that component under the singleton
 * component alone, with no activity parents. Call service() before build().
 */
package li.yapp;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one Hilt service.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$ServiceCBuilder implements ServiceComponentBuilder {
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public Service service;

  public DaggerYappliApplication_HiltComponents_SingletonC$ServiceCBuilder(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public DaggerYappliApplication_HiltComponents_SingletonC$ServiceCBuilder service(Service service) {
    // A null service throws NullPointerException here.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public YappliApplication_HiltComponents$ServiceC build() {
    // Throws IllegalStateException if service() was never called.
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new DaggerYappliApplication_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, service);
  }
}
