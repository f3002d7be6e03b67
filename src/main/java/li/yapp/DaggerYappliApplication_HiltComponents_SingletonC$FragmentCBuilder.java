/*
 * Collects the one fragment a fragment component needs and builds that component under its
 * activity, retained and singleton components, so the fragment sees the bindings of the activity
 * component that created this builder. Call fragment() before build().
 */
package li.yapp;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

import li.yapp.sdk.di.FragmentModule;

/**
 * Builds the component of one fragment instance, inside its activity's component.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$FragmentCBuilder implements FragmentComponentBuilder {
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public Fragment fragment;

  public DaggerYappliApplication_HiltComponents_SingletonC$FragmentCBuilder(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DaggerYappliApplication_HiltComponents_SingletonC$FragmentCBuilder fragment(Fragment fragment) {
    // A null fragment throws NullPointerException here rather than inside the component.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public YappliApplication_HiltComponents$FragmentC build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // A new FragmentModule is made for each fragment component, so no module instance is shared
    // between fragments; before that, build throws IllegalStateException if no fragment was given.
    return new DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new FragmentModule(), fragment);
  }
}
