/*
 * Hilt module installed in the singleton component. With no scope annotation, each request for
 * PointCardRepository builds a new one around the injected YLService.
 */
package li.yapp.sdk.features.point2.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.features.point2.data.PointCardRepository
import li.yapp.sdk.model.api.YLService

/** Provides the point card's repository. */
@Module
@InstallIn(SingletonComponent::class)
class Point2Module {
    @Provides
    fun repository(@ApplicationContext context: Context, service: YLService): PointCardRepository =
        PointCardRepository(service)
}
