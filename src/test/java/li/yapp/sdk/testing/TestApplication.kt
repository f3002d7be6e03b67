package li.yapp.sdk.testing

import androidx.work.WorkerFactory
import coil.ImageLoader
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.data.api.ReviewRemoteDataSource
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource
import li.yapp.sdk.features.notification.data.YLNotificationRemoteDataSource
import li.yapp.sdk.features.notification.data.YLNotificationRepository
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase
import li.yapp.sdk.model.api.YLService
import java.io.File
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The application of tests that run without the DI graph: its members are set by hand, the way
 * the graph would inject them. Its HTTP client (with a cache) sends the requests meant for the
 * app's endpoint to [server] when a test sets it.
 */
open class TestApplication : BaseApplication() {
    /** The app's content-server API, over the client below. */
    lateinit var service: YLService

    override fun onCreate() {
        val client = OkHttpClient.Builder()
            .cache(Cache(File(cacheDir, "http"), 1024 * 1024))
            .addInterceptor { chain ->
                val target = server
                val request = chain.request()
                chain.proceed(
                    if (target == null) request
                    else request.newBuilder().url(request.url.newBuilder().host(target.host).port(target.port).build()).build()
                )
            }
            .build()
        service = Retrofit.Builder()
            .baseUrl(YLAPIUtil.endpoint(this).toString())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YLService::class.java)
        applicationCoroutineScope = MainScope()
        requestCacheObservable = RequestCacheObservable(client)
        workerFactory = WorkerFactory.getDefaultWorkerFactory()
        notifier = YLNotifier(
            YLNotificationUseCase(
                YLNotificationRepository(
                    YLNotificationRemoteDataSource(service),
                    YLNotificationLocalDataSource(this, YLDefaultManager(this), Dispatchers.Main),
                    this,
                )
            ),
            this,
        )
        applicationDesignSettingsRepository = ApplicationDesignSettingsRepository()
        applicationDesignSettingsUseCase = GetApplicationDesignSettingsUseCase(applicationDesignSettingsRepository)
        reviewDialogManager = ReviewDialogManager(
            ReviewUseCase(
                ReviewRepository(ReviewDataStoreDataSource(this), ReviewRemoteDataSource(service)),
                Dispatchers.Main, Dispatchers.Main, DateTime.now(),
                YappliDataHubProxy(this, Gson(), OrmaDatabase.builder(this).build()),
            )
        )
        imageLoader = ImageLoader(this)
        super.onCreate()
    }

    override fun isTest() = true

    /** WorkManager keeps one instance a process: each test's is dropped when its application ends. */
    override fun onTerminate() {
        super.onTerminate()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    companion object {
        /** Where the app's requests go instead of its endpoint, e.g. a MockWebServer's url("/"). */
        var server: HttpUrl? = null
    }
}
