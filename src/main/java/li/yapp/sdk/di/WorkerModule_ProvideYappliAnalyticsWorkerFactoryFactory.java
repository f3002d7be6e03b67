package li.yapp.sdk.di;

import android.app.Application;

import androidx.work.WorkerFactory;

import dagger.internal.Preconditions;

import li.yapp.sdk.model.YLAdIDManager;

/**
 * Gets the analytics upload worker's factory from WorkerModule; each call builds a new one.
 */
public final class WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory {
  private WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory() {
  }

  public static WorkerFactory provideYappliAnalyticsWorkerFactory(WorkerModule instance,
      Application application, YLAdIDManager ylAdIDManager) {
    WorkerFactory provided = instance.provideYappliAnalyticsWorkerFactory(application, ylAdIDManager);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
