package li.yapp.sdk.di

import com.google.gson.Gson
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy
import li.yapp.sdk.analytics.YappliDataHubProxy

/** The application-wide objects that code outside injection (AnalyticsManager, the shop tab) asks for. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApplicationEntryPoint {
    fun yappliDataHubProxy(): YappliDataHubProxy

    fun firebaseAnalyticsProxy(): FirebaseAnalyticsProxy

    fun gson(): Gson
}
