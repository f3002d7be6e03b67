/*
 * Robolectric tests of BaseApplication.getAndSetupTabbarJSON against a MockWebServer that
 * TestApplication points at. A downloaded tab bar becomes the appearance config map, the colours,
 * the design settings and the router's deep link allow list, and it is cached so a second call
 * makes no request. A failed download leaves no tab bar and an empty config.
 */
package li.yapp.sdk

import android.graphics.Color
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class TabbarDownloadTest {
    private val server = MockWebServer()
    /**
     * Of the six categories, only the four whose fragment is "!/appearance?<key>" count.
     * statusbar-style appears twice, so the config ends up with three keys.
     */
    private val tabbar = """
        {"feed": {
          "category": [
            {"scheme": "https://app.example/#!/appearance?statusbar-background-color", "term": "#112233"},
            {"scheme": "https://app.example/#!/appearance?statusbar-style", "term": "light"},
            {"scheme": "https://app.example/#!/appearance?tableviewcell-text-color", "term": "#445566"},
            {"scheme": "https://app.example/#!/appearance?statusbar-style", "term": "dark"},
            {"scheme": "https://app.example/#!/category?news", "term": "ignored"},
            {"scheme": "https://app.example/", "term": "no fragment"}
          ],
          "setting": {"deepLinkAllowList": ["app.example"]}
        }}
    """.trimIndent()

    @Before
    fun setUp() {
        // The server starts first so that url can give its address.
        server.start()
        TestApplication.server = server.url("/")
        // Making the IO scheduler run work on the calling thread keeps the download synchronous,
        // so idle can flush it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // The scheduler handler and server address are global, so they are reset for later tests.
        RxJavaPlugins.reset()
        TestApplication.server = null
        server.shutdown()
    }

    /**
     * Returns the tab bar handed to the listener, or null if the listener was never called.
     */
    private fun download(application: BaseApplication): YLTabbarJSON? {
        var received: YLTabbarJSON? = null
        application.getAndSetupTabbarJSON(object : BaseApplication.OnRetrieveTabbarJSONListener {
            override fun onRetrieve(json: YLTabbarJSON) {
                received = json
            }
        })
        // Runs pending main-looper work so the listener gets its result before returning.
        idle()
        return received
    }

    @Test
    fun tabbarBecomesTheAppearanceMapAndTheDesignSettings() {
        // Only one response is queued, which the request count at the end relies on.
        server.enqueue(MockResponse().setBody(tabbar))
        val application = RuntimeEnvironment.getApplication() as BaseApplication

        val json = download(application)!!

        // The tab bar is requested at api/tabbar under the server root.
        assertEquals("/api/tabbar", server.takeRequest().path)
        assertSame(json, application.getTabbarJson())
        // the last of a repeated key wins; other schemes are no appearance settings
        assertEquals(
            mapOf("statusbar-background-color" to "#112233", "statusbar-style" to "dark", "tableviewcell-text-color" to "#445566"),
            application.config,
        )
        // getColor parses the config's hex value.
        assertEquals(Color.parseColor("#445566"), application.getColor("tableviewcell-text-color"))
        // A key absent from the config gives 0.
        assertEquals(0, application.getColor("navigationbar-title-color"))
        // Takes the first design settings the use case emits after the download.
        val settings = runBlocking { application.applicationDesignSettingsUseCase.observe().first() }
        assertEquals(Color.parseColor("#112233"), settings.statusBar.backgroundColor)
        assertEquals(StatusBarStyleType.DARK, settings.statusBar.style)
        // The setting's deepLinkAllowList is handed to the router.
        assertEquals(listOf("app.example"), YLRouter.deepLinkAllowUrlList)

        // once downloaded, the tab bar is handed on at once, with no new request
        assertSame(json, download(application))
        // A second request would raise this count, so 1 proves the second call used the cached tab
        // bar.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aFailedDownloadKeepsNoTabBar() {
        // A 500 makes the download fail.
        server.enqueue(MockResponse().setResponseCode(500))
        val application = RuntimeEnvironment.getApplication() as BaseApplication

        // On failure the listener is never called.
        assertNull(download(application))
        assertNull(application.getTabbarJson())
        // No appearance settings are applied from a failed download.
        assertEquals(emptyMap<String, String>(), application.config)
    }
}
