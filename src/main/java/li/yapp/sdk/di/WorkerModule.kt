/*
 * Builds WorkManager's worker factory from a map of factories keyed by worker class. The analytics
 * worker's factory goes into that map under its worker class and gets its own HTTP client with the
 * app's headers, but without the shared client's cache. provideWorkerFactory then adds every map
 * entry to a DelegatingWorkerFactory, which asks the added factories in turn until one creates the
 * worker.
 */
package li.yapp.sdk.di

import android.app.Application
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Provider
import li.yapp.sdk.analytics.YappliAnalyticsWorker
import li.yapp.sdk.analytics.YappliAnalyticsWorkerFactory
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.OkHttpClient

/** The WorkManager worker factory the application is given: one factory per kind of worker. */
@Module
@InstallIn(SingletonComponent::class)
class WorkerModule {

    @Provides
    @IntoMap
    @ClassKey(YappliAnalyticsWorker::class)
    fun provideYappliAnalyticsWorkerFactory(application: Application, ylAdIDManager: YLAdIDManager): WorkerFactory =
        YappliAnalyticsWorkerFactory(
            application,
            OkHttpClient.Builder().addInterceptor(OkHttpClientModule.appHeaders(application, ylAdIDManager)).build(),
        )

    /** Asks each worker kind's factory in turn. */
    @Provides
    fun provideWorkerFactory(
        workerFactories: Map<Class<*>, @JvmSuppressWildcards Provider<WorkerFactory>>,
    ): WorkerFactory = DelegatingWorkerFactory().apply {
        // Each Provider is resolved here, once, when the delegating factory is built.
        workerFactories.values.forEach { addFactory(it.get()) }
    }
}
