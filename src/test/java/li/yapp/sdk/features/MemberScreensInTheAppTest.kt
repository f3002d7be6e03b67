/*
 * Uses the real application and a local mock server to open the login, coupon and e-book screens
 * from served tabs, or directly by intent, and acts on them as a user would. The server's answer
 * lambdas record request bodies and paths in thread-safe lists, and the tests compare those lists
 * with what the screens show. View models taken from the activity let the waits watch login state
 * and set input directly. Fixed looper advances let splash and panel animations finish before
 * taps.
 */
package li.yapp.sdk.features

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.idle
import li.yapp.sdk.testing.idleUntil
import li.yapp.sdk.testing.tabbar
import li.yapp.sdk.testing.tap
import li.yapp.sdk.testing.tapText
import li.yapp.sdk.testing.texts
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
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
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Jobs 20-23 through the real application: a served tab links to each screen, the user acts on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YappliApplication::class, qualifiers = "w360dp-h640dp") // a phone's screen, which holds the login form under the navigation bar
class MemberScreensInTheAppTest {
    /**
     * Base of the local server's URLs, used to build link and image addresses in the served
     * bodies.
     */
    private val endpoint = "http://127.0.0.1:8080/"

    /**
     * True when the text appears in any view of the window.
     */
    private fun YLMainActivity.shows(text: String) = text in texts(window.decorView)

    @Test
    fun theLoginTabTellsAWrongPasswordAndSignsInWithTheRightOneWhoseCookieThePointCardSends() {
        // Only a login request whose form body carries member1 and the password secret gets a 200
        // and a session cookie. Every other request this lambda answers gets a 401.
        val answer = { request: RecordedRequest ->
            val right = request.path == "/api/login" && request.body.readUtf8() == "id=member1&password=secret"
            MockResponse().setResponseCode(if (right) 200 else 401).apply { if (right) addHeader("Set-Cookie", "session=s1; Path=/") }
        }
        RunningApp(mapOf("api/tabbar" to tabbar("api/auth", "api/pointcard/1")), answer).use { app ->
            val activity = app.startMainActivity()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the splash gives way to the form
            val wrong = activity.getString(R.string.auth_error_wrong)
            // Fills both fields and taps the login text, the way a user signs in.
            fun signIn(password: String) {
                activity.findViewById<EditText>(R.id.id_input).setText("member1")
                activity.findViewById<EditText>(R.id.password_input).setText(password)
                tapText(activity.window.decorView, activity.getString(R.string.auth_text_login))
            }

            signIn("wrong")
            idleUntil { activity.shows(wrong) }
            assertTrue(activity.shows(wrong))

            signIn("secret")
            // Taken from the activity, so the wait watches the login state that the form is
            // expected to update.
            val viewModel = ViewModelProvider(activity)[YLAuthViewModel::class.java]
            idleUntil { viewModel.loggedIn.value == true }
            assertTrue(viewModel.loggedIn.value!!)
            assertFalse(activity.shows(wrong))
            // Drains every recorded request and keeps the login ones. Exactly two means one login
            // request for the wrong password and one for the right one.
            assertEquals(listOf("/api/login", "/api/login"),
                List(app.server.requestCount) { app.server.takeRequest().path }.filter { it == "/api/login" })

            tapText(activity.window.decorView, "api/pointcard/1")
            // Takes recorded requests until the point card one arrives. A ten-second timeout
            // returns null, which ends the sequence and makes first throw.
            val card = generateSequence { app.server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path == "/api/pointcard/1" }
            assertEquals("session=s1", card.getHeader("Cookie"))
            // the login form, gone with its tab, no longer observes the view model
            assertFalse(viewModel.inputId.hasObservers())
        }
    }

    @Test
    fun theLoginTabTellsARefusedReset() {
        RunningApp(mapOf("api/tabbar" to tabbar("api/auth"))).use { app ->
            val activity = app.startMainActivity()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the splash gives way to the form
            tapText(activity.window.decorView, activity.getString(R.string.auth_title_forgotten))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the reset panel fades in
            // Sets the email on the view model rather than typing, before the send is tapped.
            ViewModelProvider(activity)[YLAuthViewModel::class.java].inputEmail.value = "nobody@example.com"
            idle()
            tapText(activity.window.decorView, activity.getString(R.string.auth_text_forgotten_send_mail))
            // the server knows no member with this email (404)
            val refused = activity.getString(R.string.auth_error_send)
            idleUntil { activity.shows(refused) }
            assertTrue(activity.shows(refused))
        }
    }

    @Test
    fun theCouponTabShowsTheCouponAndUsesItOnce() {
        val coupon = """{"id":"coupon-1","title":"10% OFF","description":"On any bread","code":"BREAD10",
            "end":"2099-12-31T23:59:00Z","information":[{"title":"Terms","body":"One per visit"}]}"""
        // Thread-safe, because the server's answer adds to it on its own thread while the test
        // reads it on the main thread.
        val uses = CopyOnWriteArrayList<String>()
        val answer = { request: RecordedRequest ->
            if (request.path == "/api/coupon/use") MockResponse().setBody("""{"id":"coupon-1","usedAt":"2026-12-16T10:00:00Z"}""")
                .also { uses += request.body.readUtf8() }
            else MockResponse().setResponseCode(404)
        }
        RunningApp(mapOf("api/tabbar" to tabbar("api/coupon/1"), "api/coupon/1" to coupon), answer).use { app ->
            val activity = app.startMainActivity()
            idleUntil { activity.shows("BREAD10") }
            assertTrue(activity.shows("10% OFF"))

            // the use button opens the confirmation; its USE, over the moved use button, uses the coupon
            tap(activity.findViewById(R.id.use_button))
            // Lets the confirmation panel finish appearing before its use button is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            tap(activity.findViewById(R.id.confirmation_use))
            // Waits for both the server's use request and the disabled use button, so the second
            // attempt starts from the used state.
            idleUntil { uses.isNotEmpty() && !activity.findViewById<View>(R.id.use_button).isEnabled }
            assertEquals(listOf("id=coupon-1"), uses)
            // used: a second try is refused on the device, without asking the server
            activity.findViewById<View>(R.id.use_button).performClick()
            activity.findViewById<View>(R.id.confirmation_use).performClick()
            idleUntil { ShadowDialog.getLatestDialog() != null }
            assertTrue(activity.getString(R.string.coupon_used_error_message) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
            assertEquals(listOf("id=coupon-1"), uses)
        }
    }

    @Test
    fun aCouponOverTheTabsClosesWhenDraggedUpPastItsEnd() {
        // Opens the coupon alone in the fragment activity through a built entry intent, without a
        // tab bar.
        RunningApp(mapOf("api/coupon/1" to """{"id":"coupon-1","title":"10% OFF","code":"BREAD10"}""")).use {
            val intent = YLRouter.fakeEntryIntent(RuntimeEnvironment.getApplication(), "${endpoint}api/coupon/1")
            val detail = Robolectric.buildActivity(YLFragmentBaseActivity::class.java, intent).setup().get()
            idleUntil { "BREAD10" in texts(detail.window.decorView) }
            // Scrolled far down so the content sits at its end before the drag.
            val scroll = detail.findViewById<View>(R.id.scroll).apply { scrollBy(0, 100_000) }
            // A down at y 600 then a move to y 0 is a 600 px drag upward, fed straight to the
            // scroll view's touch listener.
            listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 0f).forEach { (action, y) ->
                shadowOf(scroll).onTouchListener.onTouch(scroll, MotionEvent.obtain(0, 0, action, 0f, y, 0))
            }
            assertTrue(detail.isFinishing)
        }
    }

    @Test
    fun aBookWithNoLinksOpensTheReaderOnItsError() {
        // An entry with an empty link list leaves the reader with nothing to load, so its view
        // model must reach Error.
        RunningApp(emptyMap()).use {
            val intent = Intent(RuntimeEnvironment.getApplication(), YLBookReaderActivity::class.java).putExtra("entry", """{"id":"b","title":"B","link":[]}""")
            val reader = Robolectric.buildActivity(YLBookReaderActivity::class.java, intent).setup().get()
            idleUntil { reader.viewModel.state.value == YLBookReaderViewModel.State.Error }
            assertEquals(YLBookReaderViewModel.State.Error, reader.viewModel.state.value)
        }
    }

    @Test
    fun theBookTabShowsItsBooksAndItsReadButtonOpensTheReaderOnTheirPages() {
        val feed = """{"feed":{"id":"ebook-1","title":"Books","entry":[
            {"id":"spring","title":"Spring","summary":"Flowers","content":{"src":"${endpoint}spring.png"},
             "link":[{"rel":"alternate","href":"${endpoint}api/ebook/1/pages","title":"READ"}]},
            {"id":"summer","title":"Summer","summary":"Sea","content":{"src":"${endpoint}summer.png"},
             "link":[{"rel":"alternate","href":"${endpoint}api/ebook/2/pages","title":"READ"}]}]}}"""
        val pages = """{"direction":"left","pages":["${endpoint}p1.png","${endpoint}p2.png"]}"""
        // Every request that falls to the answer gets this 4 by 6 PNG, and its path is recorded so
        // the test can see which images were asked for.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val images = CopyOnWriteArrayList<String>()
        val answer = { request: RecordedRequest ->
            images += request.path!!
            MockResponse().setBody(Buffer().write(png.toByteArray()))
        }
        RunningApp(mapOf("api/tabbar" to tabbar("api/ebook/1"), "api/ebook/1" to feed, "api/ebook/1/pages" to pages), answer).use { app ->
            val activity = app.startMainActivity()
            idleUntil { activity.shows("Spring") }
            assertTrue(activity.shows("Flowers"))

            // The read button should start the reader with an intent rather than show it inline,
            // so the test builds the reader itself from that intent.
            activity.findViewById<Button>(R.id.button_read).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(YLBookReaderActivity::class.java.name, intent.component!!.className)

            val reader = Robolectric.buildActivity(YLBookReaderActivity::class.java, intent).setup().get()
            // the pager asks for the page it shows
            idleUntil { "/p1.png" in images }
            // The pages list is fetched once, for the first book only.
            assertEquals(listOf("/api/ebook/1/pages"), List(app.server.requestCount) { app.server.takeRequest().path }.filter { it!!.endsWith("/pages") })
            // One pager page for each of the two served page URLs.
            assertEquals(2, reader.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        }
    }
}
