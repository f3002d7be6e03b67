package li.yapp.sdk.model.api

import android.app.Application
import li.yapp.sdk.di.network.NetworkModule

/** The content server's API for code built outside injection. */
object YLRetrofitModule {
    private val module = NetworkModule()

    fun provideYLService(application: Application): YLService = module.service(application)
}
