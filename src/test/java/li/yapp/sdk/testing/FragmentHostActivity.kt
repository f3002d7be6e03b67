package li.yapp.sdk.testing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.cancel
import li.yapp.sdk.analytics.AnalyticsTestApplication
import li.yapp.sdk.di.ApplicationEntryPoint

/**
 * An activity that hosts Hilt fragments without the DI graph: the fragment component it gives
 * implements the [injectors] (`*_GeneratedInjector` interfaces) and hands every fragment to
 * [inject], which sets its fields by hand.
 */
class FragmentHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this

            override fun build() = Proxy.newProxyInstance(
                javaClass.classLoader,
                (listOf(FragmentComponent::class.java, GeneratedComponent::class.java) + injectors).toTypedArray(),
            ) { _, _, args -> inject(args[0] as Fragment) } as FragmentComponent
        }
    }

    companion object {
        var injectors: List<Class<*>> = emptyList()
        var inject: (Fragment) -> Unit = {}
    }
}

/**
 * The test application for [FragmentHostActivity]: its component gives Hilt's fragments their
 * (empty) settings and AnalyticsManager the analytics tests' proxies (so tests that use it run in
 * [AnalyticsTestApplication.OWN_SANDBOX]).
 */
class HiltHostTestApplication : TestApplication(), GeneratedComponentManager<Any> {
    override fun setupWorkManager() {}

    override fun onTerminate() {
        applicationCoroutineScope.cancel()
    }

    override fun generatedComponent(): Any = Component(AnalyticsTestApplication.component(this))

    class Component(analytics: AnalyticsTestApplication.Component) :
        GeneratedComponent, ApplicationEntryPoint by analytics, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}
