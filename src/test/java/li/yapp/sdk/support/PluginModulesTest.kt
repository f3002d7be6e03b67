/*
 * Checks how the YLAppsFlyer and YLTangerine facades behave depending on whether a plugin module
 * is present in the test build. The AppsFlyer module records each event it receives in a static
 * list, which the first test clears because that list outlives a single test. Without its module,
 * Tangerine's createInstance returns the base class itself, whose members leave the layout
 * unchanged.
 */
package li.yapp.sdk.support

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import li.yapp.appsflyer.YLAppsFlyerModule
import li.yapp.sdk.core.presentation.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class PluginModulesTest {

    @Test
    fun appsFlyerCallsReachTheModuleWhenTheBuildHasOne() {
        YLAppsFlyerModule.events.clear()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        YLAppsFlyer.sendEvent(activity, "shop", "tap", "label", "1")
        // a member the module does not override stays a no-op
        YLAppsFlyer.sendScreenEvent(activity, "home")
        // Only the four arguments of sendEvent were recorded; the screen event added nothing.
        assertEquals(listOf(listOf("shop", "tap", "label", "1")), YLAppsFlyerModule.events)
    }

    @Test
    fun tangerineFallsBackToTheNoOpBaseWithoutItsModule() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val tangerine = YLTangerine.createInstance()
        assertEquals(YLTangerine::class.java, tangerine.javaClass)

        // setup takes a PermissionManager bound to the same activity's lifecycle.
        tangerine.setup(activity, PermissionManager(activity, activity.lifecycle))
        val content = FrameLayout(activity)
        tangerine.addCustomButton(content)
        // The base class adds no button to the given layout.
        assertEquals(0, content.childCount)
    }
}
