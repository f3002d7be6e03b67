package li.yapp.sdk.features.atom

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.repro.android.Repro
import li.yapp.YappliApplication
import li.yapp.sdk.analytics.AnalyticsTestApplication
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_MembersInjector
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.composeTexts
import li.yapp.sdk.testing.idle
import li.yapp.sdk.testing.idleUntil
import li.yapp.sdk.testing.shownWhole
import li.yapp.sdk.testing.tabbar
import li.yapp.sdk.testing.tapText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 19: a page on the content server, through the use case, mappers and view model, drawn by the registered builders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AnalyticsTestApplication::class) // it hands AnalyticsManager the proxies the page's screen view asks for
class AtomPageTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication
    private var failing = true

    private val layout = """{"id":"top","mainSpace":{"id":"main","groups":[
        {"id":"g1","type":"wrap","block":{"id":"title","type":"title","appearance":{"text":{"size":20,"style":"bold"}}}},
        {"id":"g2","type":"wrap","block":{"id":"button","type":"button","appearance":{"buttonWidth":"full"}}},
        {"id":"g3","type":"wrap","block":{"id":"grid","type":"grid","itemType":"verticalA","appearance":{"columnCount":2}}},
        {"id":"g4","type":"wrap","block":{"id":"scroll","type":"horizontalScroll","itemType":"textA","appearance":{"itemWidth":0.5}}},
        {"id":"g5","type":"wrap","block":{"id":"carousel","type":"carousel","itemType":"textA","appearance":{"itemWidth":0.5,"dividerWidth":8}}}]}}"""
    private val property = """{"title":"Top","blocks":{
        "title":{"text":"Welcome"},
        "button":{"buttonText":"Open the shop","action":{"url":"myapp://shop","event":{"category":"atom","action":"tap","label":"Open the shop"}}},
        "grid":{"dataUrl":"api/atom/data/grid"},
        "scroll":{"dataUrl":"api/atom/data/scroll"},
        "carousel":{"dataUrl":"api/atom/data/carousel"}}}"""
    private fun items(vararg texts: String) =
        """{"items":[${texts.joinToString(",") { """{"text1":"$it","action":{"url":"myapp://item/$it","event":{"category":"atom","action":"tap","label":"$it"}}}""" }}]}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/atom/pages/top/layout" -> if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(layout)
                "/api/atom/pages/top/property" -> MockResponse().setBody(property)
                "/api/atom/data/grid" -> MockResponse().setBody(items("Grid 1", "Grid 2", "Grid 3"))
                "/api/atom/data/scroll" -> MockResponse().setBody(items("Scroll 1", "Scroll 2"))
                "/api/atom/data/carousel" -> MockResponse().setBody(items("Slide 1", "Slide 2"))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        TestApplication.server = server.url("/")
    }

    @After
    fun tearDown() {
        TestApplication.server = null
        server.shutdown()
    }

    private fun startPage(id: String): Pair<FragmentActivity, AtomFragment> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = AtomFragment.newInstance(id)
        // What the fragment component's injectAtomFragment does (the graph is not run here; its
        // context wrapper is set up front, as Hilt's would ask the application's graph).
        fragment.injected = true
        fragment.contextWrapper = android.content.ContextWrapper(activity)
        AtomFragment_MembersInjector.injectViewModelFactory(fragment, object : AtomViewModel.Factory {
            override fun create(id: String) = atomViewModel(app, id)
        })
        AtomFragment_MembersInjector.injectBuilders(fragment, viewBuilders(fragment, activity))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun texts(activity: FragmentActivity): List<String> =
        activity.window.decorView.viewTexts() + composeTexts(activity.window.decorView)

    @Test
    @Config(qualifiers = "h2000dp") // a screen that holds every block of the page
    fun pageBecomesViewsAndWarnsWhenUnreachable() {
        val (activity, fragment) = startPage("top")

        // The layout request fails: the network warning and the error view.
        idleUntil { fragment.snackbar != null }
        assertNotNull(fragment.snackbar)
        idleUntil { "No network connection." in texts(activity) }
        assertTrue(texts(activity).containsAll(listOf("No network connection.", "The page could not be loaded.")))

        // Retry with the server back: the page's blocks become views.
        failing = false
        activity.window.decorView.descendants().first { it is android.widget.Button || (it is android.widget.TextView && it.text == "Retry") }.performClick()
        // (the carousel's pages are half its width and 8 dp apart: the second shows beside the first)
        val expected = listOf("Welcome", "Open the shop", "Grid 1", "Grid 2", "Grid 3", "Scroll 1", "Scroll 2", "Slide 1", "Slide 2")
        idleUntil { texts(activity).containsAll(expected) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(expected))
        assertEquals(null, fragment.snackbar)
        // The title is a text view; the grid's items are item views in two columns.
        assertTrue("Welcome" in activity.window.decorView.viewTexts())
        assertTrue(activity.window.decorView.viewTexts().containsAll(listOf("Grid 1", "Grid 2", "Grid 3")))

        // A tapped item opens its action's link.
        val item = activity.window.decorView.descendants().first { it is android.widget.TextView && it.text.toString() == "Grid 2" }
        generateSequence(item) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        assertEquals("myapp://item/Grid 2", shadowOf(app).nextStartedActivity?.dataString)
    }

    @Test
    // A sandbox of its own (see AnalyticsTestApplication.OWN_SANDBOX): other tests' applications end
    // AnalyticsManager's asynchronous sends, which carry the taps' events, for good in theirs.
    @Config(application = YappliApplication::class, qualifiers = "h2000dp", instrumentedPackages = ["li.yapp.sdk.features.atom.ownsandbox"])
    fun aTabOfTheRunningAppShowsItsPageAndATapActs() {
        val grid = items("Grid 1", "Grid 2", "Grid 3").replace("myapp://item/Grid 2", "http://127.0.0.1:8080/api/atom/pages/top")
        val data = listOf("grid" to grid, "scroll" to items("Scroll 1", "Scroll 2"), "carousel" to items("Slide 1", "Slide 2"))
        val bodies = mapOf("api/tabbar" to tabbar("api/atom/pages/top"), "api/atom/pages/top/layout" to layout, "api/atom/pages/top/property" to property) +
            data.map { (name, body) -> "api/atom/data/$name" to body }
        Repro.sent.clear()
        RunningApp(bodies).use {
            val activity = it.startMainActivity()
            idleUntil { texts(activity).contains("Grid 2") }
            assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Welcome", "Open the shop", "Grid 1", "Grid 2", "Grid 3")))
            // The page's screen view, as Repro's stand-in keeps it (the data hub's send is asynchronous)
            assertTrue(Repro.sent.any { sent -> sent.name == AnalyticsScreen.ATOM.key })
            // Taps on a button block, a scrolled item and a grid item send the events the page serves
            tapText(activity, "Open the shop")
            tapText(activity, "Scroll 1")
            val started = shadowOf(RuntimeEnvironment.getApplication())
            assertEquals(setOf("myapp://shop", "myapp://item/Scroll 1"), List(2) { started.nextStartedActivity?.dataString }.toSet())

            val item = activity.window.decorView.descendants().first { it is android.widget.TextView && it.text.toString() == "Grid 2" }
            // The section's cells take their content's height
            assertTrue(item.height > 0)
            generateSequence(item) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
            idle()
            // (each sent on AnalyticsManager's own thread)
            val events = { Repro.sent.filter { it.name == AnalyticsEventTracking.ATOM.key && it.properties["action"] == "tap" }.map { it.properties["label"] }.toSet() }
            idleUntil { events().size == 3 }
            assertEquals(setOf("Open the shop", "Scroll 1", "Grid 2"), events())
            // A link to one of the app's screens opens it over the tabs, as a tab bar entry would
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val detail = Robolectric.buildActivity(YLFragmentBaseActivity::class.java, opened).setup().get()
            idleUntil { texts(detail).contains("Welcome") }
            assertTrue(texts(detail).toString(), texts(detail).contains("Welcome"))
        }
    }

    @Test
    @Config(application = YappliApplication::class)
    fun aHorizontalScrollBetweenTwoBlocksTakesItsItemsHeight() {
        val layout = """{"id":"top","mainSpace":{"id":"main","groups":[
            {"id":"g1","type":"wrap","block":{"id":"title","type":"title","appearance":{"text":{"size":20}}}},
            {"id":"g2","type":"wrap","block":{"id":"scroll","type":"horizontalScroll","itemType":"verticalA","appearance":{"itemWidth":0.4}}},
            {"id":"g3","type":"wrap","block":{"id":"after","type":"title","appearance":{"text":{"size":16}}}}]}}"""
        val property = """{"title":"Top","blocks":{"title":{"text":"Welcome"},"scroll":{"dataUrl":"api/atom/data/scroll"},"after":{"text":"Below"}}}"""
        // Square images over the texts: the items are taller than the row's placeholder
        val png = Buffer().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it.outputStream()) }
        val items = items("Scroll 1", "Scroll 2").replace("\"text1\"", "\"imageUrl\":\"http://127.0.0.1:8080/p.png\",\"text1\"")
        val bodies = mapOf("api/tabbar" to tabbar("api/atom/pages/top"), "api/atom/pages/top/layout" to layout,
            "api/atom/pages/top/property" to property, "api/atom/data/scroll" to items)
        RunningApp(bodies, { MockResponse().setBody(png.clone()) }).use {
            val activity = it.startMainActivity()
            idleUntil { "Scroll 1" in composeTexts(activity.window.decorView) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the items and their images fade in
            assertTrue(shownWhole(activity.window.decorView, "Scroll 1"))
        }
    }
}
