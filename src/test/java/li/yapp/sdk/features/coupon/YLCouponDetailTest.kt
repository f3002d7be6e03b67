/*
 * Tests the coupon detail view model against a mock server that the application's service reaches
 * through TestApplication.server. The screen callback is a dynamic proxy that records the name of
 * each method the view model calls, so tests assert on the order of calls. The proxy's useCoupon
 * forwards to viewModel.useCoupon, as a screen does after the user confirms. Each test starts with
 * load, which queues a coupon body, reloads, waits for couponData and removes that request from
 * the server. Later steps queue one server answer for each request they expect.
 */
package li.yapp.sdk.features.coupon

import android.view.View
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.databinding.FragmentCouponDetailBinding
import li.yapp.sdk.features.coupon.domain.YLCouponManager
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class YLCouponDetailTest {
    private val server = MockWebServer()
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication
    private val calls = mutableListOf<String>()
    private lateinit var viewModel: YLCouponDetailViewModel

    @Before
    fun setUp() {
        server.start()
        // Set before the view model is created, so the service and the endpoint URL used below
        // point at this test's server; tearDown sets it back to null.
        TestApplication.server = server.url("/")
        viewModel = YLCouponDetailViewModel(app, app.service, YLCouponManager(app))
        // the screen: records what it is told; its useCoupon asks the view model to use the coupon
        viewModel.setCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YLCouponDetailViewModel.Callback::class.java)) { _, method, _ ->
            calls += method.name
            // Each call is recorded; only useCoupon also acts, by starting the use request.
            if (method.name == "useCoupon") viewModel.useCoupon()
            null
        } as YLCouponDetailViewModel.Callback)
        viewModel.setContentName("Coupons")
        // The request URL is built on the endpoint so that reloadData hits the mock server.
        viewModel.setRequestUrl(YLAPIUtil.endpoint(app).toString() + "api/coupon/1")
    }

    @After
    fun tearDown() {
        TestApplication.server = null
        server.shutdown()
    }

    /**
     * Polls the main looper for up to five seconds while the response arrives on another thread.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    private fun load(extra: String = "") {
        // The extra text is inserted just before the closing brace, so a test can add fields such
        // as a QR code and a countdown.
        server.enqueue(MockResponse().setBody("""{"id":"coupon-1","title":"10% OFF","description":"On any bread",
            "code":"BREAD10","end":"2099-12-31T23:59:00Z","cancelButtonText":"NOT NOW",
            "information":[{"title":"Terms","body":"One per visit"}]$extra}"""))
        viewModel.reloadData()
        await { viewModel.couponData.value != null }
        // Takes the load request off the server, so later takeRequest calls see only the requests
        // that follow.
        server.takeRequest(5, TimeUnit.SECONDS)
    }

    @Test
    fun showsAndUsesTheCoupon() {
        load()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = FragmentCouponDetailBinding.inflate(activity.layoutInflater).apply {
            viewModel = this@YLCouponDetailTest.viewModel
            lifecycleOwner = activity
        }
        activity.setContentView(binding.root)
        idle()
        assertEquals("10% OFF", binding.title.text)
        assertEquals("BREAD10", binding.couponCode.text)
        assertEquals(listOf("Terms"), viewModel.informationCells.value!!.map { it.title })
        // Binding the loaded coupon calls createViews and then sendScreen on the screen, and
        // nothing else.
        assertEquals(listOf("createViews", "sendScreen"), calls)

        // use: confirm, then the server takes the use once
        binding.useButton.performClick()
        // The use button only asks for confirmation; no request is sent yet.
        assertEquals("showConfirmation", calls.last())
        server.enqueue(MockResponse().setBody("""{"id":"coupon-1","usedAt":"2026-12-16T10:00:00Z"}"""))
        // Confirming goes through the proxy's useCoupon, which posts the coupon id as a form body.
        binding.confirmationUse.performClick()
        await { "showUsedCoupon" in calls }
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/coupon/use", request.path)
        assertEquals("id=coupon-1", request.body.readUtf8())
        // The use is reported through sendUseEvent before showUsedCoupon.
        assertEquals(listOf("useCoupon", "sendUseEvent", "showUsedCoupon"), calls.takeLast(3))
        idle()
        // Once the coupon is used the button is disabled and the used time from the response is
        // shown as yyyy/MM/dd HH:mm.
        assertFalse(binding.useButton.isEnabled)
        assertEquals(DateTime.parse("2026-12-16T10:00:00Z").toString("yyyy/MM/dd HH:mm"), binding.expirationUsedDate.text)
    }

    @Test
    fun useRules() {
        load()
        // used once (the server answers it was used already): never again, no second request
        server.enqueue(MockResponse().setResponseCode(409).setBody("""{"error":"used","usedAt":"2026-12-01T09:00:00Z"}"""))
        // A 409 answer that carries a used time counts as already used.
        viewModel.useCoupon()
        await { "showUseErrorMessage" in calls }
        calls.clear()
        // The extra useCoupon and onUseClick together produce a single error message and no
        // request. A requestCount of 2 means only the load and the one use attempt reached the
        // server, and the use button ends up disabled.
        viewModel.useCoupon()
        viewModel.onUseClick()
        assertEquals(listOf("showUseErrorMessage"), calls)
        assertEquals(2, server.requestCount)
        assertFalse(viewModel.useButtonEnabled.value!!)

        // a coupon not started yet cannot be used; an unreachable server is an error to retry
        calls.clear()
        // The same view model is pointed at a second coupon.
        viewModel.setRequestUrl(YLAPIUtil.endpoint(app).toString() + "api/coupon/2")
        // This coupon's start lies far ahead, so the start-date wait view is visible.
        server.enqueue(MockResponse().setBody("""{"id":"coupon-2","start":"2099-01-01T00:00:00Z"}"""))
        viewModel.reloadData()
        await { viewModel.couponData.value?.id == "coupon-2" }
        assertEquals(View.VISIBLE, viewModel.startDateWaitVisibility.value)
        // Tapping use on it calls nothing on the screen: calls holds only the reload's createViews
        // and sendScreen.
        viewModel.onUseClick()
        assertEquals(listOf("createViews", "sendScreen"), calls)
        // A 500 on reload is reported through showErrorSnackbar.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.reloadData()
        await { "showErrorSnackbar" in calls }
    }

    @Test
    fun qrCountdownAndFavouriteRules() {
        // The extra fields add a QR code and a countdown of 600 seconds.
        load(""","qr":"SHOP-7","countdown":600""")
        // A QR coupon opens the code reader instead of the confirmation, and a code other than the
        // coupon's qr value is rejected with showInvalidQrMessage.
        viewModel.onUseClick()
        assertEquals("showQrCodeReader", calls.last())
        viewModel.useQrCoupon("SHOP-8")
        assertEquals("showInvalidQrMessage", calls.last())
        // the right code uses it: the countdown starts
        server.enqueue(MockResponse().setBody("""{"id":"coupon-1","usedAt":"${DateTime.now()}"}"""))
        // The matching code uses the coupon; because the answer's used time is the current time,
        // the countdown has only just started.
        viewModel.useQrCoupon("SHOP-7")
        await { "useCountdownCoupon" in calls }
        assertTrue(calls.containsAll(listOf("showCountdownCoupon", "useCountdownCoupon")))
        // 600 seconds shows as 10:00, and a few seconds may pass before the value is read, so
        // 09:5x is accepted too.
        assertTrue(viewModel.restTime.value!!.startsWith("09:5") || viewModel.restTime.value == "10:00")

        // favourite: added on the server; a failure tells the screen
        server.takeRequest()
        // The takeRequest above discards the QR use request, so the next takeRequest returns the
        // favourite request.
        server.enqueue(MockResponse())
        viewModel.onFavoriteClick()
        await { "switchFavorite" in calls }
        // The first favourite tap sends a PUT for the coupon id and calls switchFavorite on
        // success.
        assertEquals("PUT /api/favorite/coupon-1", server.takeRequest().let { "${it.method} ${it.path}" })
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.onFavoriteClick()
        await { "showFavoriteErrorMessage" in calls }
        // The second tap toggles back with a DELETE, and its 500 answer gives the favourite error.
        assertEquals("DELETE", server.takeRequest().method)
        viewModel.onDestroyView()
    }
}
