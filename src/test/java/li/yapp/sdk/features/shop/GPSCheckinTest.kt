/*
 * Checks the check-in flow against a MockWebServer: the use case posts the current location as a
 * form body to the given URL and maps the JSON answer to a CheckinResult. The check-in dialog then
 * shows that result and passes it to its listener when OK is pressed. setUp starts the server
 * before pointing TestApplication.server at it, and tearDown clears it before shutting down, so
 * each test's app service talks to that test's server. The second test checks that an HTTP error
 * becomes a failed Result and that a refused check-in is still a parsed result.
 */
package li.yapp.sdk.features.shop

import android.location.Location
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.shop.data.CheckinRemoteDataSource
import li.yapp.sdk.features.shop.data.CheckinRepository
import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper
import li.yapp.sdk.features.shop.domain.entity.CheckinResult
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog
import li.yapp.sdk.testing.FragmentHostActivity
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class GPSCheckinTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication
    /**
     * A getter, so each read builds a new use case over app.service; the tests read it only after
     * setUp has pointed TestApplication.server at the mock server.
     */
    private val useCase get() = CheckinUseCase(CheckinRepository(CheckinRemoteDataSource(app.service), CheckinMapper()))
    /**
     * These coordinates reappear verbatim in the expected form body,
     * "latitude=35.5&longitude=139.25".
     */
    private val here = Location("test").apply { latitude = 35.5; longitude = 139.25 }

    @Before
    fun setUp() {
        server.start()
        TestApplication.server = server.url("/")
    }

    @After
    fun tearDown() {
        TestApplication.server = null
        server.shutdown()
    }

    @Test
    fun checkinPostsTheLocationAndReportsItsResult() {
        server.enqueue(MockResponse().setBody(
            """{"success":true,"title":"Checked in","message":"10 points added","href":"http://app/points",
                "analytics":{"category":"shop","action":"checkin","value":10}}"""))
        // The URL is the app's endpoint plus a path, and the request line checked below shows it
        // reaches the mock server; getOrThrow fails the test if the Result is a failure.
        val result = runBlocking { useCase.checkin(YLAPIUtil.endpoint(app).toString() + "api/checkin/7", here) }.getOrThrow()
        val request = server.takeRequest()
        // A request line reads like "POST /api/checkin/7 HTTP/1.1", so cutting at the last space
        // drops the protocol version.
        assertEquals("POST /api/checkin/7", request.requestLine.substringBeforeLast(" "))
        assertEquals("latitude=35.5&longitude=139.25", request.body.readUtf8())

        // the dialog shows the result; OK hands it to the listener and closes
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        var completed: CheckinResult? = null
        val dialog = YLCheckinDialog.newInstance(result) { completed = it }
        dialog.show(activity.supportFragmentManager, "checkin")
        // Runs pending work so the dialog fragment is attached and has a view before requireView
        // is called.
        idle()
        val view = dialog.requireView()
        assertEquals("Checked in", view.findViewById<TextView>(R.id.checkin_title).text.toString())
        assertEquals("10 points added", view.findViewById<TextView>(R.id.checkin_message).text.toString())
        view.findViewById<TextView>(R.id.checkin_ok).performClick()
        idle()
        // Every JSON field arrives in the listener, including href and the analytics category,
        // action and value 10 mapped into an AnalyticsEvent.
        assertEquals(CheckinResult(true, "Checked in", "10 points added", "http://app/points",
            CheckinShopData.AnalyticsEvent("shop", "checkin", 10)), completed)
        // A null lookup by tag shows the dialog dismissed itself after the click.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("checkin") == null)
    }

    @Test
    fun checkinFailuresAndEventlessResults() {
        server.enqueue(MockResponse().setResponseCode(500))
        // A bare 500 comes back as a failed Result rather than a thrown exception.
        assertTrue(runBlocking { useCase.checkin(server.url("/api/checkin/7").toString(), here) }.isFailure)
        // an analytics setting without a category sends no event
        server.enqueue(MockResponse().setBody("""{"success":false,"message":"Too far","analytics":{"action":"checkin"}}"""))
        val result = runBlocking { useCase.checkin(server.url("/api/checkin/7").toString(), here) }.getOrThrow()
        // A "success":false body is still a successful Result; the refusal is carried inside the
        // CheckinResult.
        assertEquals(false, result.isSuccess)
        assertNull(result.analyticsEvent)
    }
}
