/*
 * Robolectric tests of YappliApplication with its Hilt graph. The first test checks that start-up
 * registers the application, fills its injected members and initializes WorkManager. The second
 * test reads the generated fragment component's interfaces by reflection, builds each screen and
 * injects it. It then checks, field by field, that every member its _MembersInjector sets is
 * non-null. All failures are collected into one message instead of stopping at the first.
 */
package li.yapp

import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.FragmentComponentManager
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.view.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The real application class with its generated graph, and every screen of its fragment component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YappliApplication::class)
class YappliApplicationTest {
    /** The start sequence initializes WorkManager, which outlives each test's application. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun startsWithItsGraphInjectedAndItsStartSequenceRun() {
        val app = RuntimeEnvironment.getApplication() as YappliApplication
        // Start-up must have registered this instance as the shared application.
        assertSame(app, BaseApplication.application)
        listOf(app.workerFactory, app.notifier, app.reviewDialogManager, app.requestCacheObservable, app.imageLoader,
            app.applicationDesignSettingsUseCase, app.applicationCoroutineScope).forEach { assertNotNull(it) }
        // setupWorkManager ran with the injected worker factory.
        assertNotNull(WorkManager.getInstance(app))
    }

    @Test
    fun eachScreenOfTheFragmentComponentIsCreatedAndGetsItsMembers() {
        // A real main activity supplies the activity component that fragment components are built
        // from.
        val activity = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        val builders = EntryPoints.get(activity, FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java)
        // One *_GeneratedInjector per screen: the fragment component implements each.
        val injectors = Class.forName("li.yapp.YappliApplication_HiltComponents\$FragmentC").interfaces
            .filter { it.simpleName.endsWith("_GeneratedInjector") }
        // One injector per screen, so adding or removing a screen changes this count.
        assertEquals(40, injectors.size)
        // mapNotNull keeps only the failure messages; a screen that passes yields null.
        val failures = injectors.mapNotNull { injector ->
            val inject = injector.declaredMethods.single()
            val screenClass = inject.parameterTypes.single()
            // Any exception from construction, injection or the member checks becomes that
            // screen's failure line.
            runCatching {
                // The screen needs a no-argument constructor that reflection can call.
                val screen = screenClass.getDeclaredConstructor().newInstance() as Fragment
                val component = builders.fragmentComponentBuilder().fragment(screen).build()
                inject.invoke(component, screen)
                // Every member its _MembersInjector sets is now there.
                val members = runCatching { Class.forName(screenClass.name + "_MembersInjector") }.getOrNull()
                // The generated static setters take the screen and the value, hence two
                // parameters.
                members?.methods?.filter { it.name.startsWith("inject") && it.parameterCount == 2 }?.forEach { setter ->
                    val name = setter.name.removePrefix("inject").replaceFirstChar { it.lowercase() }
                    // The field may be declared in a superclass, so the chain is walked up to
                    // Object; if no class declares it, firstNotNullOf throws and the screen fails.
                    val field = generateSequence<Class<*>>(screenClass) { it.superclass }
                        .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
                    field.isAccessible = true
                    // The message names the screen and the field that stayed null.
                    assertNotNull("${screenClass.simpleName}.$name", field.get(screen))
                }
            }.exceptionOrNull()?.let { "${screenClass.simpleName}: ${(it.cause ?: it)}" }
        }
        // Lists every failing screen, one per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
