package li.yapp.sdk.analytics

import android.app.Application
import com.github.gfx.android.orma.OrmaConnection
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.cancel
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.testing.TestApplication

/**
 * The application of the analytics tests. Until the DI graph exists, it hands
 * EntryPointAccessors a component of its own that gives AnalyticsManager its two proxies, made the
 * way the graph would make them. AnalyticsManager is an object that asks for them once per class
 * loader, so the component and its (in-memory) database are one for all tests of the sandbox, and
 * each test starts by emptying them ([reset]). WorkManager is left uninitialised: tests run the
 * upload worker themselves.
 */
class AnalyticsTestApplication : TestApplication(), GeneratedComponentManager<Any> {

    override fun setupWorkManager() {}

    /**
     * Robolectric terminates the application after each test, and AnalyticsManager.dispose() would
     * end the asynchronous sends for every later test of the sandbox: only the application's own
     * scope ends here.
     */
    override fun onTerminate() {
        applicationCoroutineScope.cancel()
    }

    override fun generatedComponent(): Any = component(this)

    class Component(application: Application) : GeneratedComponent, ApplicationEntryPoint {
        val database = OrmaDatabase(OrmaConnection(application, null, OrmaDatabase.SCHEMAS))
        private val dataHub = YappliDataHubProxy(application, Gson(), database)
        private val firebase = FirebaseAnalyticsProxy(
            application.resources, YLDefaultManager(application), FirebaseAnalytics.getInstance(application)
        )

        override fun yappliDataHubProxy(): YappliDataHubProxy = dataHub

        override fun firebaseAnalyticsProxy(): FirebaseAnalyticsProxy = firebase

        override fun gson(): Gson = Gson()

        fun reset() {
            database.relationOfYLAnalyticsLog().deleter().execute()
            dataHub.clearPrevScreenData()
        }
    }

    companion object {
        /**
         * A package with no classes: naming it in @Config(instrumentedPackages) gives the analytics
         * tests a Robolectric sandbox (class loader) of their own. Other tests' applications end
         * with AnalyticsManager.dispose(), which ends its sends for good in their class loader.
         */
        const val OWN_SANDBOX = "li.yapp.sdk.analytics.ownsandbox"

        private var component: Component? = null

        @Synchronized
        fun component(application: Application): Component =
            component ?: Component(application).also { component = it }
    }
}
