package li.yapp.sdk.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.webkit.CookieManager
import coil.ImageLoader
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.support.YLTangerine
import okhttp3.OkHttpClient
import org.joda.time.DateTime

/**
 * Application-wide objects for injection. Holds only the providers that the build's generated
 * factories call.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    /** The one database of the app: the component asks for it often and it is opened once. */
    private var orma: OrmaDatabase? = null

    /** The analytics facade, a single object. */
    @Provides
    fun provideAnalyticsManager(): AnalyticsManager = AnalyticsManager

    /** The Tangerine module, or its do-nothing base when the module is not in the app. */
    @Provides
    fun provideTangerine(): YLTangerine = YLTangerine.createInstance()

    /** The application, as the app's own application class. */
    @Provides
    fun customApplication(application: Application): BaseApplication = application as BaseApplication

    /** The Coil image loader, fetching over the app's HTTP client. */
    @Provides
    fun provideCoilImageLoader(@ApplicationContext context: Context, okHttpClient: OkHttpClient): ImageLoader =
        ImageLoader.Builder(context).okHttpClient(okHttpClient).build()

    @Provides
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    /** The time the review prompt's intervals are counted against. */
    @Provides
    fun provideDateTime(): DateTime = DateTime.now()

    @Provides
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    @Provides
    fun provideGson(): Gson = Gson()

    @Provides
    fun provideOrmaDatabase(@ApplicationContext context: Context): OrmaDatabase = provideOrma(context)

    @Provides
    @Synchronized
    fun provideOrma(@ApplicationContext context: Context): OrmaDatabase =
        orma ?: OrmaDatabase.builder(context).build().also { orma = it }

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    @Provides
    fun provideSettingsClient(@ApplicationContext context: Context): SettingsClient =
        LocationServices.getSettingsClient(context)

    @Provides
    fun provideYLDefaultManager(@ApplicationContext context: Context): YLDefaultManager = YLDefaultManager(context)
}
