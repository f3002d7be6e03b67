/*
 * Keeps the state shared by the activity components of one activity across configuration changes:
 * the singleton component and a lazily made retained lifecycle. Each activityComponentBuilder call
 * gives a new builder whose components point back at this one, so they all see the same lifecycle.
 * The lifecycle comes from a SwitchingProvider with id 0, wrapped so it is created at most once.
 */
package li.yapp;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The retained component of one activity: it keeps the retained lifecycle (one per component) and
 * builds the activity's component after every configuration change.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends YappliApplication_HiltComponents$ActivityRetainedC {
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * A field initializer, so it holds this instance before the constructor body passes it to the
   * SwitchingProvider.
   */
  public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

  public DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;
    // DoubleCheck keeps the first value the provider returns and hands it back on every later get,
    // locking on first creation so two threads cannot make two lifecycles.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new DaggerYappliApplication_HiltComponents_SingletonC$ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provideActivityRetainedLifecycleProvider.get();
  }

  /** Creates the binding registered under the given id. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    public final int id;

    public SwitchingProvider(
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
        int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Only id 0 is handled; any other id reaches the default branch and throws AssertionError
      // when get is called, not when the provider is made.
      switch (id) {
        case 0: // dagger.hilt.android.ActivityRetainedLifecycle
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        default: throw new AssertionError(id);
      }
    }
  }
}
