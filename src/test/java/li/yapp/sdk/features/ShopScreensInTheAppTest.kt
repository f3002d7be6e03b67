package li.yapp.sdk.features

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import io.repro.android.Repro
import java.time.Duration
import java.util.concurrent.TimeUnit
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.atom.descendants
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.idleUntil
import li.yapp.sdk.testing.tabbar
import li.yapp.sdk.testing.tap
import li.yapp.sdk.testing.tapText
import li.yapp.sdk.testing.texts
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shop-side screens as the app reaches them: a served tab bar links to each, the main activity shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YappliApplication::class)
class ShopScreensInTheAppTest {
    /** The screen the selected tab shows, once it is a [T]. */
    private inline fun <reified T : Fragment> screen(activity: YLMainActivity): T {
        val root = { activity.supportFragmentManager.findFragmentById(R.id.main_content) as YLRootFragment }
        idleUntil { root().childFragmentManager.findFragmentById(R.id.content_fragment) is T }
        return root().childFragmentManager.findFragmentById(R.id.content_fragment) as T
    }

    @Test
    fun aFormTabMovesThroughItsPagesAndSends() {
        val layout = """{"pages": [
            {"rows": [{"components": [{"type": "input_text", "id": "mail", "title": "Mail", "required": true}]}]},
            {"rows": [{"components": [{"type": "text", "text": "Last page"}]}]}],
            "complete_page": {"rows": [{"components": [{"type": "text", "text": "Thanks"}]}]}}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/form2/f1")), answer = { r ->
            if (r.path == "/api/form2/f1") MockResponse().setBody(if (r.method == "GET") layout else "{}") else MockResponse().setResponseCode(404)
        }).use { app ->
            val form = screen<Form2Fragment>(app.startMainActivity())
            idleUntil { form.view?.findViewById<EditText>(R.id.input) != null }
            form.requireView().findViewById<EditText>(R.id.input).setText("a@b.jp")
            form.requireView().findViewById<android.view.View>(R.id.btnNext).performClick()
            idleUntil { "Last page" in texts(form.requireView()) }
            form.requireView().findViewById<android.view.View>(R.id.btnNext).performClick()
            idleUntil { "Thanks" in texts(form.requireView()) }

            assertTrue(texts(form.requireView()).contains("Thanks"))
            val requests = List(app.server.requestCount) { app.server.takeRequest(1, TimeUnit.SECONDS)!! }
            val post = requests.single { it.method == "POST" }
            assertEquals("/api/form2/f1", post.path)
            assertEquals("""{"mail":["a@b.jp"]}""", post.body.readUtf8())
        }
    }

    @Test
    fun aPointCardTabShowsItsNumbersAndCodes() {
        val card = """{"title":"Card","id":"p1","groups":[[{"text":"Total 1,234","unit":"pt","animation":true}]],
            "barcode":{"type":"code128","pin_code":"12345678"},"qr_code":{"type":"qr","pin_code":"MEMBER-1"}}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/pointcard/1"), "api/pointcard/1" to card)).use { app ->
            val pointCard = screen<YLPointCardFragment>(app.startMainActivity())
            idleUntil { pointCard.view?.findViewById<ImageView>(R.id.qr_code)?.drawable != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

            assertEquals(listOf("Total ", "1,234", "pt"), texts(pointCard.requireView()).filter { it != "Card" })
            listOf(R.id.barcode, R.id.qr_code).forEach { assertNotNull(pointCard.requireView().findViewById<ImageView>(it).drawable) }
        }
    }

    @Test
    fun aShopTabShowsItsDetailUnderItsOwnNavigationBarAndACheckinTabWithoutLocationSaysSo() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val shop = """{"title":"Shops","id":"p1","shops":[{"id":"7","name":"Harbour shop","address":"South","latitude":35.0,"longitude":139.0,"show_favorite":true}]}"""
        val appearance = """{"feed": {"category": [{"scheme": "https://app.example/#!/appearance?navigationbar-background-color", "term": "#00FF00"}],"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/shop/1?id=7", "api/checkin/7").replace("""{"feed": {""", appearance), "api/shop/1" to shop, "api/favorite/7" to "{}")).use { app ->
            val activity = app.startMainActivity()
            val shopScreen = screen<YLShopFragment>(activity)
            idleUntil { "Harbour shop" in texts(shopScreen.requireView()) }
            assertTrue(texts(shopScreen.requireView()).contains("Harbour shop"))
            // The shop's own navigation bar, laid by the main activity, in the appearance map's colour (edge to edge)
            val bar = activity.findViewById<android.view.ViewGroup>(R.id.main_navigation_bar)
            assertEquals(Color.GREEN, (bar.findViewById<android.view.View>(R.id.navigation_bar_container).background as ColorDrawable).color)
            // The bar names the shop, and its heart asks for the favourite, then (the answer taken) for its removal
            assertEquals(listOf("Harbour shop"), texts(bar.findViewById(R.id.center_content_title_text)))
            val heart = bar.findViewById<android.view.View>(R.id.right_container).descendants().single { it is YLLottieSwitchView } as YLLottieSwitchView
            tap(heart)
            idleUntil { heart.isOn }
            tap(heart)
            idleUntil { !heart.isOn }

            tapText(activity, "api/checkin/7")
            val checkinScreen = screen<GPSCheckinFragment>(activity)
            // The last location comes from Play services, which the test device lacks: with location off the check-in stops early.
            shadowOf(context.getSystemService(LocationManager::class.java)).apply {
                setProviderEnabled(LocationManager.GPS_PROVIDER, false)
                setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            }
            checkinScreen.requireView().findViewById<android.view.View>(R.id.gps_checkin_button).performClick()
            idleUntil { checkinScreen.childFragmentManager.fragments.isNotEmpty() }
            val dialog = checkinScreen.childFragmentManager.fragments.single() as androidx.fragment.app.DialogFragment
            assertTrue(dialog is YLGPSDialog)
            val requests = List(app.server.requestCount) { app.server.takeRequest().requestLine }
            assertTrue(requests.toString(), "GET /api/shop/1?id=7 HTTP/1.1" in requests && requests.none { "checkin" in it })
            assertEquals(listOf("PUT", "DELETE"), requests.filter { "favorite/7" in it }.map { it.substringBefore(" ") })
        }
    }

    @Test
    fun aShopTabsBarShowsItsTitleAndItsSearchListsTheShopsForTheMap() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location off: the shops show as served, with no wait for a location
        shadowOf(context.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        }
        val shops = """{"title":"Shops","searchable":true,"shops":[{"id":"1","name":"Hill shop"},{"id":"2","name":"Harbour shop"}]}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/shop/2"), "api/shop/2" to shops)).use { app ->
            Repro.sent.clear()
            val activity = app.startMainActivity()
            screen<YLShopFragment>(activity)
            val bar = activity.findViewById<android.view.ViewGroup>(R.id.main_navigation_bar)
            idleUntil { bar.findViewById<android.view.View>(R.id.right_container)?.descendants()?.any { it.hasOnClickListeners() && it.isShown } == true }
            assertEquals(listOf("api/shop/2"), texts(bar.findViewById(R.id.title_text)))

            tap(bar.findViewById<android.view.View>(R.id.right_container).descendants().first { it.hasOnClickListeners() && it.isShown })
            val list = ShadowDialog.getLatestDialog().window!!.decorView
            assertEquals(listOf("Hill shop", "Harbour shop", "Cancel"), texts(list))
            assertTrue(Repro.sent.any { it.viewContent?.contentName == "Shops（検索）" })
            tap(list.descendants().single { it is android.widget.TextView && it.text == "Harbour shop" })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(!ShadowDialog.getLatestDialog().isShowing)
            assertEquals(listOf("Harbour shop"), texts(activity.findViewById(R.id.shop_detail)))
        }
    }

    @Test
    fun anArTabAsksForTheCameraAndItsCloseButtonClosesIt() {
        val images = """{"feed":{"title":"AR Poster","id":"urn:ar:1","entry":[{"imageUrl":"http://127.0.0.1:8080/poster.png"}]}}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/ar/1"), "api/ar/1" to images)).use { app ->
            val activity = app.startMainActivity()
            screen<YLARCoreAugmentedImageFragment>(activity)
            idleUntil { shadowOf(activity).lastRequestedPermission != null }

            assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

            activity.findViewById<android.view.View>(R.id.ar_close_button).performClick()
            idleUntil { activity.isFinishing }
            assertTrue(activity.isFinishing)
        }
    }
}
