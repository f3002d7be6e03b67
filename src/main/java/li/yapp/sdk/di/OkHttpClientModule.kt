package li.yapp.sdk.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** The app's HTTP client: a response cache, the app's user agent and the advertising ID. */
@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context, ylAdIDManager: YLAdIDManager): OkHttpClient =
        OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, CACHE_DIRECTORY), CACHE_SIZE))
            .addInterceptor(appHeaders(context, ylAdIDManager))
            .build()

    companion object {
        private const val CACHE_DIRECTORY = "http"
        private const val CACHE_SIZE = 10L * 1024 * 1024
        const val HEADER_AD_ID = "X-Advertising-Id"

        /** Adds the app's user agent and, when known, the advertising ID to every request. */
        fun appHeaders(context: Context, ylAdIDManager: YLAdIDManager) = Interceptor { chain ->
            val request = chain.request().newBuilder().header("User-Agent", YLAPIUtil.getUserAgent(context))
            ylAdIDManager.getAdId(context)?.let { request.header(HEADER_AD_ID, it) }
            chain.proceed(request.build())
        }
    }
}
