/*
 * Runs the real application's main activity under Robolectric against a local mock server and
 * checks what the user sees. Each test builds a RunningApp from served bodies and an optional
 * answer for other requests, closes it through use, and starts the activity from it. The
 * assertions read the Compose texts of the tab bar, the entry argument of the root fragment in
 * main_content, started intents, the snackbar and view positions. Waits on the main looper come
 * before the checks that depend on posted work, so the order of tap, wait and assert matters.
 */
package li.yapp.sdk.core.presentation.view

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import com.google.android.material.snackbar.Snackbar
import java.time.Duration
import io.repro.android.Repro
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.composeBoldTexts
import li.yapp.sdk.testing.composeTexts
import li.yapp.sdk.testing.idleUntil
import li.yapp.sdk.testing.tabbar
import li.yapp.sdk.testing.tapText
import li.yapp.sdk.testing.texts
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 3 through the real application: the launcher shows the tabs of the tab bar the server gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YappliApplication::class)
class YLMainActivityTest {
    /**
     * A two-entry tab bar body, Home then News, each entry with one link to a page path on the
     * local server, shared by the tests that expect those two tabs.
     */
    private val tabbar = """{"feed": {"entry": [
        {"id": "home", "title": "Home", "link": [{"href": "http://127.0.0.1:8080/api/atom/pages/home", "title": "Home"}]},
        {"id": "news", "title": "News", "link": [{"href": "http://127.0.0.1:8080/api/atom/pages/news", "title": "News"}]}
    ]}}"""

    /**
     * Reads the title of the entry that the root fragment in main_content was given, so a test can
     * tell which tab's screen is shown. It parses the fragment's "entry" string argument as a tab
     * bar entry. The cast throws if main_content holds another fragment or none, so call it only
     * while a root fragment is shown.
     */
    private fun shownEntry(activity: YLMainActivity): String? {
        val root = activity.supportFragmentManager.findFragmentById(R.id.main_content) as YLRootFragment
        return YLGsonUtil.gson().fromJson(root.requireArguments().getString("entry"), YLTabbarJSON.Entry::class.java).title
    }

    /**
     * Checks that the tab bar shows exactly the served entries in order, that the first entry is
     * shown at start, and that the first request asked for the tab bar.
     */
    @Test
    fun showsOneTabPerEntryOfTheServedTabBarAndTheSelectedEntrysScreen() {
        RunningApp(mapOf("api/tabbar" to tabbar)).use { app ->
            val activity = app.startMainActivity()
            assertEquals(listOf("Home", "News"), composeTexts(activity.findViewById(R.id.main_tab_bar)))
            assertEquals("Home", shownEntry(activity))
            assertEquals("/api/tabbar", app.server.takeRequest().path)

            // Tapping a tab swaps the root fragment, which happens through posted work, so the
            // wait lets the new entry appear before the assertion.
            tapText(activity, "News")
            idleUntil { shownEntry(activity) == "News" }
            assertEquals("News", shownEntry(activity))
        }
    }

    /**
     * With six entries the bar holds four tabs plus More, and the two entries left over are listed
     * under More.
     */
    @Test
    fun entriesPastTheTabBarsRoomAreListedUnderMoreAndOpenOutsideTheMainActivity() {
        // The sent-event list is cleared first, so the check on the More screen event only sees
        // events from this launch.
        RunningApp(mapOf("api/tabbar" to tabbar("a", "b", "c", "d", "e", "f"))).use { app ->
            Repro.sent.clear()
            val activity = app.startMainActivity()
            assertEquals(listOf("a", "b", "c", "d", "More"), composeTexts(activity.findViewById(R.id.main_tab_bar)))

            tapText(activity, "More")
            // More takes the fragment out of main_content and shows its own list instead, so an
            // empty main_content marks the switch.
            idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) == null }
            val list = activity.findViewById<ViewGroup>(R.id.main_more_list)
            assertEquals(listOf("e", "f"), texts(list))
            assertTrue(Repro.sent.any { it.name == AnalyticsScreen.MORE.key })

            // Child 1 of the More list is "f", and tapping it should open a separate activity for
            // that entry without a navigation bar, not a tab inside this one.
            list.getChildAt(1).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(YLFragmentBaseActivity::class.java.name, started.component?.className)
            assertEquals("f", YLGsonUtil.gson().fromJson(started.getStringExtra("entry"), YLTabbarJSON.Entry::class.java).title)
            assertEquals("1", started.getStringExtra("NO_NAVIGATION_BAR"))
        }
    }

    /**
     * Starts with no active network and checks that the warning's retry asks for the tab bar again
     * once the network is back.
     */
    @Test
    fun offlineAtTheStartItWarnsAndItsRetryAsksForTheTabBarAgain() {
        // Read by the server's answer, so a request before it is set gets a 404 and one after gets
        // the tab bar.
        var online = false
        RunningApp(emptyMap(), answer = { if (online) MockResponse().setBody(tabbar) else MockResponse().setResponseCode(404) }).use {
            val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            // Kept so the shadow can restore the real network info before the retry.
            val network = manager.activeNetworkInfo
            val connectivity = shadowOf(manager)
            connectivity.setActiveNetworkInfo(null)
            val activity = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
            val warning = activity.getString(R.string.atom_network_warning_message)
            idleUntil { warning in texts(activity.window.decorView) }
            assertTrue(warning in texts(activity.window.decorView))

            // The network comes back before the server starts answering and before retry is
            // tapped, so the retry's request meets a working network and a served tab bar.
            connectivity.setActiveNetworkInfo(network)
            online = true
            activity.window.decorView.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
            // Waits until any Compose text shows anywhere in the activity, then checks that the
            // tab bar in particular holds both tabs.
            idleUntil { composeTexts(activity).isNotEmpty() }
            assertEquals(listOf("Home", "News"), composeTexts(activity.findViewById(R.id.main_tab_bar)))
        }
    }

    /**
     * Checks that a failed tab bar download shows the warning and that its retry loads the bar.
     */
    @Test
    fun aFailedTabBarDownloadWarnsAndItsRetryAsksAgain() {
        var failed = false
        // The first request gets a 500 and sets failed, so every later request, including the
        // retry's, gets the tab bar. Example: launch returns 500, retry returns the two tabs.
        RunningApp(emptyMap(), answer = { if (failed) MockResponse().setBody(tabbar) else MockResponse().setResponseCode(500).also { failed = true } }).use {
            val activity = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
            val warning = activity.getString(R.string.atom_network_warning_message)
            idleUntil { warning in texts(activity.window.decorView) }

            activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
            idleUntil { composeTexts(activity).isNotEmpty() }
            assertEquals(listOf("Home", "News"), composeTexts(activity.findViewById(R.id.main_tab_bar)))
        }
    }

    /**
     * The point card tab comes first and the test expects its request to fail, which shows the
     * request error in a snackbar at launch. It then checks the snackbar's place against the tab
     * bar and that it leaves with its screen.
     */
    @Test
    fun aScreensSnackbarShowsAboveTheTabBarWhichTakesTheNextTapAndTheSnackbarGoesWithItsScreen() {
        RunningApp(mapOf("api/tabbar" to tabbar("api/pointcard/1", "api/auth"))).use { app ->
            val activity = app.startMainActivity()
            val error = activity.getString(R.string.common_message_request_error)
            idleUntil { error in texts(activity.window.decorView) }
            // The snackbar layout is found by type anywhere in the window tree, because it is not
            // attached under a known id.
            val snackbar = (activity.window.decorView as ViewGroup).descendants.first { it is Snackbar.SnackbarLayout }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // it slides in
            // A snackbar whose bottom edge is at or above the tab bar's top edge does not cover
            // the tabs.
            assertTrue(bottom(snackbar) <= top(activity.findViewById(R.id.main_tab_bar)))

            tapText(activity, "api/auth")
            idleUntil { shownEntry(activity) == "api/auth" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // it slides out
            assertEquals("api/auth", shownEntry(activity))
            assertFalse(error in texts(activity.window.decorView))
        }
    }

    /**
     * An AR tab opens a separate activity, so the bold tab text, which marks the selection, must
     * stay on the tab still shown beneath.
     */
    @Test
    fun anArTabOpensOverTheTabsAndTheSelectionStaysOnTheShownTab() {
        RunningApp(mapOf("api/tabbar" to tabbar("api/auth", "api/ar/1"))).use { app ->
            val activity = app.startMainActivity()
            val tabBar = activity.findViewById<View>(R.id.main_tab_bar)
            assertEquals(listOf("api/auth"), composeBoldTexts(tabBar))

            tapText(activity, "api/ar/1")
            assertEquals(YLFragmentBaseActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
            assertEquals(listOf("api/auth"), composeBoldTexts(tabBar))
        }
    }

    /**
     * Serves an atom page whose layout has one wrap group holding a title block, and whose
     * property gives that block the text "Welcome". The test then checks that the standard
     * navigation bar takes the entry's title and that the block lies below the bar.
     */
    @Test
    fun aScreenWithoutItsOwnBarGetsTheStandardOneTitledWithItsEntryAndLiesBelowIt() {
        val layout = """{"id":"top","mainSpace":{"id":"main","groups":[
            {"id":"g1","type":"wrap","block":{"id":"title","type":"title","appearance":{"text":{"size":20}}}}]}}"""
        val property = """{"title":"Top","blocks":{"title":{"text":"Welcome"}}}"""
        val bodies = mapOf("api/tabbar" to tabbar("api/atom/pages/top"), "api/atom/pages/top/layout" to layout, "api/atom/pages/top/property" to property)
        RunningApp(bodies).use { app ->
            val activity = app.startMainActivity()
            // Looked up again on each call, because the block's TextView only exists once the
            // page's layout and property are loaded.
            val block = { (activity.window.decorView as ViewGroup).descendants.firstOrNull { it is TextView && it.text.toString() == "Welcome" } }
            idleUntil { block() != null }
            val bar = activity.findViewById<ViewGroup>(R.id.main_navigation_bar)
            // The bar's title is the entry title (here the path given to tabbar), not the "Top"
            // title in the property body.
            assertEquals(listOf("api/atom/pages/top"), texts(bar.findViewById(R.id.title_text)))
            assertTrue(top(block()!!) >= bottom(bar))
        }
    }

    /**
     * Window y of the view's top edge, taken from getLocationInWindow's second slot.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /**
     * Window y of the bottom edge, for example 100 for the top plus a height of 48 gives 148.
     */
    private fun bottom(view: View) = top(view) + view.height
}
