package li.yapp.sdk.start

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import li.yapp.server.ContentServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The content-server stand-in on the sample folder, asked by the app's own clients. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ContentServerTest {
    private val server = ContentServer(File("../stubs/server/content").toPath(), 0).start().also {
        TestApplication.server = "http://127.0.0.1:${it.port()}/".toHttpUrl()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }
    private val application = RuntimeEnvironment.getApplication() as TestApplication

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        TestApplication.server = null
        server.close()
    }

    @Test
    fun servesTheSampleTabBar() {
        var received: YLTabbarJSON? = null
        application.getAndSetupTabbarJSON(object : BaseApplication.OnRetrieveTabbarJSONListener {
            override fun onRetrieve(json: YLTabbarJSON) {
                received = json
            }
        })
        idle()
        assertNotNull(received)
        assertEquals("#4A2C0F", application.getConfig("tableviewcell-text-color"))
        assertEquals(listOf("127.0.0.1"), YLRouter.deepLinkAllowUrlList)
    }

    @Test
    fun signsInOnlyWithAPasswordOfTheUsersFile() = runBlocking {
        assertEquals(200, application.service.login("hanako", "bread-1234").code())
        assertEquals(401, application.service.login("hanako", "rye-5678").code())
    }
}
