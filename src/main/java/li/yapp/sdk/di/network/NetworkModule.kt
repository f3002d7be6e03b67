package li.yapp.sdk.di.network

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.api.YLService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The content server's API at the app's endpoint. */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /** Built once: every remote data source asks for it. */
    private var service: YLService? = null

    @Provides
    @Synchronized
    fun service(application: Application): YLService =
        service ?: Retrofit.Builder()
            .baseUrl(YLAPIUtil.endpoint(application).toString())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YLService::class.java)
            .also { service = it }
}
