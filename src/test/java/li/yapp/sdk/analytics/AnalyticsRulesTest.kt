package li.yapp.sdk.analytics

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.work.ListenableWorker
import io.karte.android.tracking.Tracker as KarteTracker
import io.repro.android.Repro
import java.util.Date
import li.yapp.appsflyer.YLAppsFlyerModule
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.constants.AnalyticsAction
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 7's rules, one by one (in the sandbox of [AnalyticsManagerTest]). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AnalyticsTestApplication::class, instrumentedPackages = [AnalyticsTestApplication.OWN_SANDBOX])
class AnalyticsRulesTest {
    private val server = MockWebServer()
    private lateinit var activity: Activity
    private lateinit var component: AnalyticsTestApplication.Component

    @Before
    fun setUp() {
        server.start()
        component = AnalyticsTestApplication.component(RuntimeEnvironment.getApplication())
        component.reset()
        KarteTracker.sent.clear()
        Repro.sent.clear()
        YLAppsFlyerModule.events.clear()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        YLAppsFlyerModule.events.clear()
        server.shutdown()
    }

    @Test
    fun dataHubScreenViewsCarryTheScreenBeforeAndEventsTheScreenTheyHappenOn() {
        val dataHub = component.yappliDataHubProxy()
        dataHub.sendScreenTracking("urn:a", "A")
        dataHub.sendScreenTracking("urn:b", "B")
        dataHub.sendEventTracking("c", "a", null, 5)
        dataHub.clearPrevScreenData()
        dataHub.sendEventTracking("c", "a", "l", null)

        val (a, b, stamped, cleared) = logs(component.database)
        assertFalse(a.has("source_screen_name"))
        assertEquals(listOf("B", "urn:b", "A", "urn:a"),
            listOf("screen_name", "screen_name_id", "source_screen_name", "source_screen_name_id").map { b[it].asString })
        assertEquals(listOf("event", "B", "urn:b", "5"),
            listOf("type", "screen_name", "screen_name_id", "value").map { stamped[it].asString })
        assertFalse(cleared.has("screen_name") || cleared.has("screen_name_id"))
    }

    @Test
    fun aFailedUploadKeepsEverythingForTheNextTry() {
        component.yappliDataHubProxy().sendEventTracking("c", "a", "l", null)

        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(ListenableWorker.Result.retry(), uploadWorker(server, component.database).doWork())
        assertEquals(1, logs(component.database).size)

        server.enqueue(MockResponse().setResponseCode(200))
        assertEquals(ListenableWorker.Result.success(), uploadWorker(server, component.database).doWork())
        assertEquals(0, logs(component.database).size)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anEventsDatePrefixesItsLabelExceptForKarteAndRepro() {
        val ga = BaseApplication.application!!.getTracker()!!
        AnalyticsManager.sendEventWithDefaults(
            activity, AnalyticsEventTracking.NOTIFICATION, "History", "open", date = Date(0), label = "Sale", value = 3,
        )
        await { YLAppsFlyerModule.events.isNotEmpty() }

        // the date is written in Asia/Tokyo whatever the device's zone
        val label = "1970/01/01 09:00 Sale"
        awaitLogs(component.database, 1)
        assertEquals(listOf(label, "3"), listOf("label", "value").map { logs(component.database)[0][it].asString })
        assertEquals(mapOf("&t" to "event", "&ec" to "History", "&ea" to "open", "&el" to label, "&ev" to "3", "&cd" to "notification"),
            ga.sent.last().without("&tid", "&aid"))
        assertEquals(mapOf("category" to "History", "action" to "open", "label" to "Sale", "value" to 3L), KarteTracker.sent.last().values)
        assertEquals(mapOf("category" to "History", "action" to "open", "label" to "Sale", "value" to 3L, "date" to "1970/01/01 09:00"),
            Repro.sent.last().properties)
        assertEquals(listOf(listOf("History", "open", label, "3")), YLAppsFlyerModule.events)
    }

    @Test
    fun karteGetsTheCouponTitleWhereTheOthersGetItsId() {
        AnalyticsManager.sendEventForCouponDetailFavorite(activity, "coupon-123", "Spring")

        val expected = mapOf("category" to "Spring-123", "action" to AnalyticsAction.BUTTON_FAVORITE.value)
        assertEquals(expected + ("label" to "Spring"), KarteTracker.sent.last().values)
        assertEquals(expected + ("label" to "coupon-123"), Repro.sent.last().properties)
        assertEquals(listOf(listOf("Spring-123", AnalyticsAction.BUTTON_FAVORITE.value, "coupon-123", "")), YLAppsFlyerModule.events)
        awaitLogs(component.database, 1)
        assertEquals("coupon-123", logs(component.database)[0]["label"].asString)
    }
}
