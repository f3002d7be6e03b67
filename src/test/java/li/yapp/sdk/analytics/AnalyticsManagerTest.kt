/*
 * Robolectric tests of AnalyticsManager that trace each event and screen view through every back
 * end. Google Analytics, Firebase (through ShadowFirebaseAnalytics), KARTE, Repro and the
 * AppsFlyer module each record what they are sent. The data hub writes JSON events to the Orma log
 * table, which logs reads back and uploadWorker posts to the MockWebServer. setUp clears every
 * record before each test, because these lists live in companion objects and outlast a single
 * test. The tests cover which back end gets which name, title or label, which calls are dropped,
 * how events are stamped with the current screen, and how the upload keeps or deletes logs.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.work.ListenableWorker
import com.google.gson.JsonParser
import io.karte.android.tracking.Tracker as KarteTracker
import io.repro.android.Repro
import java.util.Date
import kotlinx.coroutines.runBlocking
import li.yapp.appsflyer.YLAppsFlyerModule
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.constants.AnalyticsAction
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 7 through AnalyticsManager's own entry points, then its rules one by one. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = AnalyticsTestApplication::class, shadows = [ShadowFirebaseAnalytics::class],
    instrumentedPackages = [AnalyticsTestApplication.OWN_SANDBOX, "com.google.firebase.analytics"],
)
class AnalyticsManagerTest {
    private val server = MockWebServer()
    private lateinit var activity: Activity
    /**
     * Gives the test the database and data hub proxy of AnalyticsTestApplication.
     */
    private lateinit var component: AnalyticsTestApplication.Component

    @Before
    fun setUp() {
        server.start()
        val application = RuntimeEnvironment.getApplication()
        component = AnalyticsTestApplication.component(application)
        // Empties the component's state so earlier tests leave no logs behind.
        component.reset()
        KarteTracker.sent.clear()
        Repro.sent.clear()
        ShadowFirebaseAnalytics.logged.clear()
        YLAppsFlyerModule.events.clear()
        // Any ComponentActivity can serve as the context the manager is called with.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The static AppsFlyer list is cleared again so later test classes start empty.
        YLAppsFlyerModule.events.clear()
        server.shutdown()
    }

    @Test
    fun eventsAndScreensReachEveryBackEnd() {
        // The !! fails the test at once if the application has no tracker.
        val ga = BaseApplication.application!!.getTracker()!!

        val firebase = ShadowFirebaseAnalytics.logged

        // a screen view: data hub (async), GA, Firebase, KARTE, then Repro
        AnalyticsManager.sendScreenTrackingForHome(activity, "Home", "urn:home")
        // without drops the tracking and app id keys, so only the hit's own fields are compared.
        assertEquals(mapOf("&t" to "screenview", "&cd" to "Home"), ga.sent.last().without("&tid", "&aid"))
        // single checks that exactly one Firebase entry exists so far.
        val homeScreen = firebase.single()
        assertEquals("screen_view" to mapOf("screen_name" to "Home", "screen_name_id" to "urn:home"), homeScreen.name to homeScreen.params)
        val homeView = KarteTracker.sent.single()
        // KARTE gets the lower-case key "home" as the view name and the screen name as its title.
        assertEquals(listOf("view", "home", "Home"), listOf(homeView.kind, homeView.name, homeView.title))
        val homeContent = Repro.sent.single()
        // Repro uses the screen id as its key and the screen name as the content name.
        assertEquals(listOf("view_content", "urn:home", "Home"), listOf(homeContent.kind, homeContent.name, homeContent.viewContent.contentName))
        assertTrue("Firebase, KARTE, then Repro", homeScreen.time < homeView.time && homeView.time < homeContent.time)
        // The data hub write is asynchronous, so the test waits for the first log row.
        awaitLogs(component.database, 1)
        // The manager remembers the last screen, which stamps later events.
        assertEquals("Home", AnalyticsManager.sourceScreenName)
        assertEquals("urn:home", AnalyticsManager.sourceScreenNameId)

        // an event, stamped with the screen it happened on
        runBlocking { AnalyticsManager.sendEvent(activity, AnalyticsEventTracking.ATOM, "News", "tap", "first").join() }
        // Row 0 is the Home screen view, so the event is row 1.
        val event = logs(component.database)[1]
        assertEquals(listOf("event", "News", "tap", "first", "Home", "urn:home"),
            listOf("type", "category", "action", "label", "screen_name", "screen_name_id").map { event[it].asString })
        // GA sends the event under a screen named after the tracking kind, "atom".
        assertEquals(mapOf("&t" to "event", "&ec" to "News", "&ea" to "tap", "&el" to "first", "&cd" to "atom"),
            ga.sent.last().without("&tid", "&aid"))
        // Without a value, Firebase gets an empty event_value.
        assertEquals("event" to mapOf("event_category" to "News", "event_action" to "tap", "event_label" to "first", "event_value" to ""),
            firebase.last().let { it.name to it.params })
        val track = KarteTracker.sent.last()
        assertEquals("atom", track.name)
        assertEquals(mapOf("category" to "News", "action" to "tap", "label" to "first"), track.values)
        assertEquals("atom", Repro.sent.last().name)
        assertEquals(mapOf("category" to "News", "action" to "tap", "label" to "first"), Repro.sent.last().properties)
        // AppsFlyer also gets the missing value as an empty string.
        assertEquals(listOf(listOf("News", "tap", "first", "")), YLAppsFlyerModule.events)

        // an empty category or action drops the event before any back end
        val sentBefore = listOf(ga.sent.size, firebase.size, KarteTracker.sent.size, Repro.sent.size, YLAppsFlyerModule.events.size)
        AnalyticsManager.sendEventForShopButton(activity, "", "tap", "label")
        AnalyticsManager.sendEventForShopButton(activity, "Shop", null, "label")
        AnalyticsManager.sendEventForPhotoFrameShare(activity, null, "label")
        assertEquals(sentBefore, listOf(ga.sent.size, firebase.size, KarteTracker.sent.size, Repro.sent.size, YLAppsFlyerModule.events.size))

        // the points card sends no data-hub screen and clears the previous screen
        AnalyticsManager.sendScreenTrackingForPointsCard(activity, "Card", "urn:card")
        assertNull(AnalyticsManager.sourceScreenName)
        runBlocking { AnalyticsManager.sendEvent(activity, AnalyticsEventTracking.ATOM, "News", "tap", "second").join() }
        // Row 2 follows Home and "first" in the log order.
        val unstamped = logs(component.database)[2]
        assertEquals("second", unstamped["label"].asString)
        assertTrue(unstamped["screen_name"] == null && unstamped["screen_name_id"] == null)

        // the coupon detail: data hub with the coupon's title, the others under the basic screen
        runBlocking { AnalyticsManager.sendScreenTrackingForCouponDetail(activity, "Coupon A", "urn:coupon").join() }
        // GA gets the coupon's id as the screen name, not its title.
        assertEquals(mapOf("&t" to "screenview", "&cd" to "urn:coupon"), ga.sent.last().without("&tid", "&aid"))
        val couponView = KarteTracker.sent.last()
        assertEquals(listOf("view", "coupon_detail_basic", "Coupon A"), listOf(couponView.kind, couponView.name, couponView.title))
        val couponContent = Repro.sent.last()
        // Repro keys the view by the id and sets no content name.
        assertEquals(listOf("urn:coupon", null), listOf(couponContent.name, couponContent.viewContent.contentName))
        // Four rows are expected: Home, first, second and the coupon view.
        awaitLogs(component.database, 4)
        val coupon = logs(component.database)[3]
        assertEquals(listOf("screen_view", "Coupon A", "urn:coupon"), listOf("type", "screen_name", "screen_name_id").map { coupon[it].asString })

        // the worker uploads what the data hub keeps and deletes it
        server.enqueue(MockResponse().setResponseCode(200))
        // doWork is called directly, so the upload is done when it returns.
        assertEquals(ListenableWorker.Result.success(), uploadWorker(server, component.database).doWork())
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/api/analytics", request.path)
        // The body is a JSON object whose events array holds the logged rows.
        val uploaded = JsonParser.parseString(request.body.readUtf8()).asJsonObject["events"].asJsonArray
        // Events carry a label and screen views a screen_name, so this lists all four in the order
        // they were logged.
        assertEquals(listOf("Home", "first", "second", "Coupon A"),
            uploaded.map { it.asJsonObject.let { e -> (e["label"] ?: e["screen_name"]).asString } })
        // A successful upload deletes every uploaded row.
        assertTrue(logs(component.database).isEmpty())

        // Firebase keeps the first 100 characters of each text
        runBlocking { AnalyticsManager.sendEvent(activity, AnalyticsEventTracking.ATOM, "C".repeat(150), "tap", "l").join() }
        // The 150-character category reaches Firebase cut to 100 characters.
        assertEquals("C".repeat(100), firebase.last().params["event_category"])
    }

    @Test
    fun dataHubScreenViewsCarryTheScreenBeforeAndEventsTheScreenTheyHappenOn() {
        // The data hub is driven directly, without going through AnalyticsManager.
        val dataHub = component.yappliDataHubProxy()
        dataHub.sendScreenTracking("urn:a", "A")
        dataHub.sendScreenTracking("urn:b", "B")
        dataHub.sendEventTracking("c", "a", null, 5)
        dataHub.clearPrevScreenData()
        dataHub.sendEventTracking("c", "a", "l", null)

        // The four log rows in order: screen A, screen B, the event, and the event after clearing.
        val (a, b, stamped, cleared) = logs(component.database)
        // The first screen view has no earlier screen to carry.
        assertFalse(a.has("source_screen_name"))
        assertEquals(listOf("B", "urn:b", "A", "urn:a"),
            listOf("screen_name", "screen_name_id", "source_screen_name", "source_screen_name_id").map { b[it].asString })
        // The event is stamped with the current screen B, and its value 5 is stored as the text
        // "5".
        assertEquals(listOf("event", "B", "urn:b", "5"),
            listOf("type", "screen_name", "screen_name_id", "value").map { stamped[it].asString })
        // After clearPrevScreenData the event carries no screen fields.
        assertFalse(cleared.has("screen_name") || cleared.has("screen_name_id"))
    }

    @Test
    fun aFailedUploadKeepsEverythingForTheNextTry() {
        component.yappliDataHubProxy().sendEventTracking("c", "a", "l", null)

        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 makes the worker ask for a retry.
        assertEquals(ListenableWorker.Result.retry(), uploadWorker(server, component.database).doWork())
        // The failed upload keeps the row for the next try.
        assertEquals(1, logs(component.database).size)

        server.enqueue(MockResponse().setResponseCode(200))
        assertEquals(ListenableWorker.Result.success(), uploadWorker(server, component.database).doWork())
        assertEquals(0, logs(component.database).size)
        // One failed and one successful upload make two requests.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anEventsDatePrefixesItsLabelExceptForKarteAndRepro() {
        val ga = BaseApplication.application!!.getTracker()!!
        // Date(0) is 1970-01-01 00:00 UTC.
        AnalyticsManager.sendEventWithDefaults(
            activity, AnalyticsEventTracking.NOTIFICATION, "History", "open", date = Date(0), label = "Sale", value = 3,
        )
        // AppsFlyer is awaited before the others are checked.
        await { YLAppsFlyerModule.events.isNotEmpty() }

        // the date is written in Asia/Tokyo whatever the device's zone
        val label = "1970/01/01 09:00 Sale"
        awaitLogs(component.database, 1)
        // 00:00 UTC is 09:00 in Asia/Tokyo, nine hours ahead, giving "1970/01/01 09:00 Sale"; the
        // value 3 is stored as "3".
        assertEquals(listOf(label, "3"), listOf("label", "value").map { logs(component.database)[0][it].asString })
        // GA gets the prefixed label, the value as "&ev", and "notification" as the screen.
        assertEquals(mapOf("&t" to "event", "&ec" to "History", "&ea" to "open", "&el" to label, "&ev" to "3", "&cd" to "notification"),
            ga.sent.last().without("&tid", "&aid"))
        assertEquals(mapOf("event_category" to "History", "event_action" to "open", "event_label" to label, "event_value" to "3"),
            ShadowFirebaseAnalytics.logged.last().params)
        // KARTE gets the plain label and the value as a Long.
        assertEquals(mapOf("category" to "History", "action" to "open", "label" to "Sale", "value" to 3L), KarteTracker.sent.last().values)
        // Repro gets the plain label too, with the formatted date as a separate "date" property.
        assertEquals(mapOf("category" to "History", "action" to "open", "label" to "Sale", "value" to 3L, "date" to "1970/01/01 09:00"),
            Repro.sent.last().properties)
        // AppsFlyer gets the prefixed label and the value as text.
        assertEquals(listOf(listOf("History", "open", label, "3")), YLAppsFlyerModule.events)
    }

    @Test
    fun karteGetsTheCouponTitleWhereTheOthersGetItsId() {
        // The coupon id is "coupon-123" and its title is "Spring".
        AnalyticsManager.sendEventForCouponDetailFavorite(activity, "coupon-123", "Spring")

        // Every back end gets the category "Spring-123", which is the title followed by the -123
        // of the id.
        val expected = mapOf("category" to "Spring-123", "action" to AnalyticsAction.BUTTON_FAVORITE.value)
        // Only KARTE gets the title as the label.
        assertEquals(expected + ("label" to "Spring"), KarteTracker.sent.last().values)
        assertEquals(expected + ("label" to "coupon-123"), Repro.sent.last().properties)
        // AppsFlyer gets the id as the label and an empty value.
        assertEquals(listOf(listOf("Spring-123", AnalyticsAction.BUTTON_FAVORITE.value, "coupon-123", "")), YLAppsFlyerModule.events)
        awaitLogs(component.database, 1)
        // The data hub logs the id as the label.
        assertEquals("coupon-123", logs(component.database)[0]["label"].asString)
    }
}
