/*
 * Collects the one activity an activity component needs and builds that component, passing on the
 * singleton and retained components this builder was made with so the new component shares their
 * bindings. Call activity() before build(); the builder keeps its input in a mutable field, so
 * each component wants its own builder.
 */
package li.yapp;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one activity instance.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$ActivityCBuilder implements ActivityComponentBuilder {
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public DaggerYappliApplication_HiltComponents_SingletonC$ActivityCBuilder(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DaggerYappliApplication_HiltComponents_SingletonC$ActivityCBuilder activity(Activity activity) {
    // A null activity throws NullPointerException here rather than later inside the component.
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public YappliApplication_HiltComponents$ActivityC build() {
    // Throws IllegalStateException when activity() was never called.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
  }
}
