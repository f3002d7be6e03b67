package li.yapp.sdk.di;

import androidx.work.WorkerFactory;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Gets the application's worker factory, over the factories of each worker kind, from
 * WorkerModule.
 */
public final class WorkerModule_ProvideWorkerFactoryFactory {
  private WorkerModule_ProvideWorkerFactoryFactory() {
  }

  public static WorkerFactory provideWorkerFactory(WorkerModule instance,
      Map<Class<?>, Provider<WorkerFactory>> workerFactories) {
    WorkerFactory provided = instance.provideWorkerFactory(workerFactories);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
