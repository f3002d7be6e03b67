package li.yapp.sdk.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.support.YLTangerine

/**
 * Application-wide objects for injection. Holds, for now, only the providers that the build's
 * generated factories call.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    /** The analytics facade, a single object. */
    @Provides
    fun provideAnalyticsManager(): AnalyticsManager = AnalyticsManager

    /** The Tangerine module, or its do-nothing base when the module is not in the app. */
    @Provides
    fun provideTangerine(): YLTangerine = YLTangerine.createInstance()
}
