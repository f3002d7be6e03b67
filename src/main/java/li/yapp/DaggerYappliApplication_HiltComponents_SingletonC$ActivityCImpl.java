/*
 * Holds the bindings of one activity: it keeps the singleton and retained components it was built
 * under, and hands out view model factories and fragment component builders that carry those same
 * parents. Nothing here is cached, so each call to a builder method returns a new builder.
 */
package li.yapp;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

/**
 * The component of one activity instance. The activity itself is the Context every view builder of
 * the fragment components gets.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl extends YappliApplication_HiltComponents$ActivityC {
  public final Activity activity;

  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Set by a field initializer, which runs before the constructor body, so it already points at
   * this instance when fragmentComponentBuilder passes it on.
   */
  public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  public DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activity = activityParam;
  }

  /**
   * The three inject methods have empty bodies, so calling them on the main, fragment-base or book
   * reader activity sets nothing on it.
   */
  @Override
  public void injectYLMainActivity(YLMainActivity yLMainActivity) {
  }

  @Override
  public void injectYLFragmentBaseActivity(YLFragmentBaseActivity yLFragmentBaseActivity) {
  }

  @Override
  public void injectYLBookReaderActivity(YLBookReaderActivity yLBookReaderActivity) {
  }

  /**
   * The view models made by the view model component; their fragments and activities get them
   * through Hilt's factory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Pairs the view model keys with a fresh view model component builder; because the builder is
    // new on each call, each view model built through this factory gets a component of its own,
    // all under the same singleton and retained parents.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
  }

  /** Every Hilt view model class; ViewModelCImpl.getHiltViewModelMap has a provider for each. */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Guava's ImmutableMap.of rejects duplicate keys with IllegalArgumentException, so each class
    // may appear only once.
    return ImmutableMap.<Class<?>, Boolean>of(YLAuthViewModel.class, true, Form2ViewModel.class, true, YLCouponDetailViewModel.class, true, YLBookReaderViewModel.class, true);
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Each fragment builder carries this activity component, so every fragment component built
    // from it shares this activity.
    return new DaggerYappliApplication_HiltComponents_SingletonC$FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }
}
