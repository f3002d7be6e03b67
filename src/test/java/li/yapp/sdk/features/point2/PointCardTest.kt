/*
 * Tests the point card screen under Robolectric with a Hilt host application whose service is
 * pointed at a MockWebServer in setUp and reset in tearDown. Tests either build
 * YLPointCardViewModel directly or host YLPointCardFragment in FragmentHostActivity with its
 * injection filled in by hand. Each load needs one enqueued card response. Rendering and the
 * count-up animation run on the main looper, so tests poll with await or advance the looper clock.
 */
package li.yapp.sdk.features.point2

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsTestApplication
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.point2.data.PointCardRepository
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment_GeneratedInjector
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_GeneratedInjector
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Layout
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Screen
import li.yapp.sdk.testing.FragmentHostActivity
import li.yapp.sdk.testing.HiltHostTestApplication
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostTestApplication::class, instrumentedPackages = [AnalyticsTestApplication.OWN_SANDBOX])
class PointCardTest {
    /**
     * The server is started in setUp rather than here, so TestApplication.server can be set from
     * its URL at the same point.
     */
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication
    /**
     * The card is requested under the path api/pointcard/1, which the first test checks on the
     * server side.
     */
    private val url get() = YLAPIUtil.endpoint(app).toString() + "api/pointcard/1"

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

    /**
     * extra is placed right after "id" and so must end with a comma. The single group shows "Total
     * 1,234" with unit "pt" and animation on.
     */
    private fun card(extra: String = "") = MockResponse().setBody(
        """{"title":"Card","id":"p1",$extra "groups":[[{"text":"Total 1,234","unit":"pt","animation":true}]],
            "barcode":{"type":"code128","pin_code":"12345678"},"qr_code":{"type":"qr","pin_code":"MEMBER-1"}}"""
    )

    /**
     * Built the same way as by the factory the fragment test installs below.
     */
    private fun viewModel(landscape: Boolean = false) =
        YLPointCardViewModel(app, PointCardRepository(app.service), CookieManager.getInstance(), url, landscape)

    /**
     * Unlike the form helper, it idles once more after the loop, so work posted by the last check
     * is also run.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    /**
     * Collects TextViews depth-first whatever their visibility; the order of views decides the
     * indexes used below.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pointCardCountsUpAndRendersItsCodes() {
        server.enqueue(card(""""background_images":["http://images/bg.png"],"""))
        // Hilt injection is replaced for both fragments, but only the card fragment gets fields.
        // Its factory builds the view model from that fragment's own repository and cookie
        // manager.
        FragmentHostActivity.injectors = listOf(YLPointCardFragment_GeneratedInjector::class.java, YLPointCardContentFragment_GeneratedInjector::class.java)
        FragmentHostActivity.inject = { fragment ->
            if (fragment is YLPointCardFragment) {
                fragment.repository = PointCardRepository(app.service)
                fragment.cookieManager = CookieManager.getInstance()
                fragment.pointCardViewModelAssistedFactory = object : YLPointCardViewModel.Factory {
                    override fun create(url: String, isLandscape: Boolean) = YLPointCardViewModel(
                        app, fragment.repository, fragment.cookieManager, url, isLandscape)
                }
            }
        }
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        // The fragment reads the card URL from the "link" argument, given as JSON with an href.
        val fragment = YLPointCardFragment().apply { arguments = Bundle().apply { putString("link", """{"href":"$url"}""") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        await { fragment.childFragmentManager.fragments.isNotEmpty() }
        val content = fragment.childFragmentManager.fragments.single() as YLPointCardContentFragment
        // A QR drawable shows that the card loaded and its codes were drawn.
        await { content.view?.findViewById<ImageView>(R.id.qr_code)?.drawable != null }

        // The text is split into "Total ", the number and "pt", so index 1 is the counting number.
        val number = textViews(content.requireView())[1]
        // 1100 ms of looper time is enough for the count-up to reach its final value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("1,234", number.text.toString())
        assertEquals(listOf("Total ", "1,234", "pt"), textViews(content.requireView()).map { it.text.toString() })

        listOf(R.id.barcode, R.id.qr_code).forEach { id ->
            val image = content.requireView().findViewById<ImageView>(id)
            assertTrue((image.drawable as BitmapDrawable).bitmap.width > 0)
        }
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.point_card_background_pager)
        assertEquals(500, pager.currentItem) // the middle of the 1000 looping pages
        // substringBeforeLast drops the protocol from the request line.
        assertEquals(listOf("GET /api/pointcard/1"), listOf(server.takeRequest().requestLine.substringBeforeLast(" ")))
    }

    @Test
    fun cardRules() {
        // a card that needs a sign-in gives the login screen; the member's cookie goes with the request
        CookieManager.getInstance().setCookie(url, "session=abc")
        server.enqueue(card(""""login":{"required":true,"url":"http://login/page"},"""))
        // reload starts the load. The cookie set above for the URL must go out with the request,
        // and a login block with required true gives NotLoggedIn.
        val signIn = viewModel().apply { reload() }
        await { signIn.screen.value !is Screen.Loading }
        assertEquals(Screen.NotLoggedIn(YLPointCardViewModel.AuthInfo("http://login/page")), signIn.screen.value)
        assertEquals("session=abc", server.takeRequest().getHeader("Cookie"))

        // the layout follows the screen's orientation and the card's "hybrid" setting
        for ((extra, landscape, layout) in listOf(Triple("", false, Layout.Portrait), Triple("", true, Layout.Landscape),
            Triple(""""layout":"hybrid",""", true, Layout.Hybrid))) {
            // Without "hybrid" the layout follows the landscape flag alone; with it, a landscape
            // screen gives Hybrid.
            server.enqueue(card(extra))
            val vm = viewModel(landscape).apply { reload() }
            // layout is read through value, so an observer is added to keep it current.
            vm.layout.observeForever {}
            await { vm.screen.value is Screen.Content }
            assertEquals(vm.screen.value.toString(), layout, vm.layout.value)
        }

        // a failed load is an error screen; an unknown code type shows no code
        server.enqueue(MockResponse().setResponseCode(500))
        val failed = viewModel().apply { reload() }
        await { failed.screen.value !is Screen.Loading }
        assertTrue(failed.screen.value is Screen.Error)
        // from returns null for a type name it does not know, such as "matrix".
        assertNull(li.yapp.sdk.features.point2.domain.entity.PointCardLayout.BarcodeType.from("matrix"))
    }

    @Test
    fun countUpRisesToTheValueInTheSourceStyle() {
        // Sources with and without a thousands separator check that the count keeps the source's
        // style.
        for ((source, grouped) in listOf("12,345" to true, "12345" to false)) {
            val view = TextView(app)
            val shown = mutableListOf<String>()
            // Every text the animator sets is recorded, including the intermediate counts.
            view.addTextChangedListener(afterTextChanged = { shown += it.toString() })
            YLPointCardContentFragment.createCountAnimator(view, source).start()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            val values = shown.map { it.replace(",", "").toInt() }
            // There must be more than two steps, never falling, with at least one value strictly
            // between 1 and 12344.
            assertTrue("$shown", values.size > 2 && values.zipWithNext().all { (a, b) -> a <= b } && values.any { it in 1 until 12345 })
            assertEquals(source, shown.last())
            assertEquals(grouped, shown.dropLast(1).any { ',' in it })
        }
        // 99999999999 is beyond the Int range of 2147483647, and creating the animator throws
        // NumberFormatException.
        assertTrue(runCatching { YLPointCardContentFragment.createCountAnimator(TextView(app), "99999999999") }.exceptionOrNull() is NumberFormatException)
    }
}
