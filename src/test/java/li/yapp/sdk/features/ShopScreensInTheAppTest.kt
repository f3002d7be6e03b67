/*
 * Drives the app's shop-side screens end to end under Robolectric. Each test serves a tab bar and
 * the screen's JSON through RunningApp, either as a path-to-body map, as files in a temp directory
 * or through an answer lambda, and then starts the main activity or a started activity. screen()
 * polls the root fragment's content slot until the selected tab's fragment has the expected type.
 * The tests then tap and click through each screen and check shown texts, the requests the server
 * recorded, and the screen views kept by Repro.sent and Tracker.sent. Location permissions and
 * providers are set on the shadowed application before the screens that read them.
 */
package li.yapp.sdk.features

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import io.karte.android.tracking.Tracker
import io.repro.android.Repro
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.idle
import li.yapp.sdk.testing.idleUntil
import li.yapp.sdk.testing.tabbar
import li.yapp.sdk.testing.tap
import li.yapp.sdk.testing.tapText
import li.yapp.sdk.testing.texts
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // A lambda rather than a value, so each check reads whatever fragment sits in main_content
        // at that moment instead of one captured before the activity settled.
        val root = { activity.supportFragmentManager.findFragmentById(R.id.main_content) as YLRootFragment }
        // The reified T is what makes `is T` possible at run time; the wait drives the main looper
        // until the content slot holds a T.
        idleUntil { root().childFragmentManager.findFragmentById(R.id.content_fragment) is T }
        // The slot is read again after the wait; the cast throws if the wait ended without a T
        // there.
        return root().childFragmentManager.findFragmentById(R.id.content_fragment) as T
    }

    /** The view under [root] that shows [text]. */
    private fun withText(root: View, text: String): View = (root as ViewGroup).descendants.first { it is TextView && it.text.toString() == text }


    /**
     * A two-page form: the mail field is filled, NEXT is pressed twice, and both the complete page
     * and the recorded send are checked.
     */
    @Test
    fun aFormTabMovesThroughItsPagesAndSendsToTheContentServer() {
        // Three screens in order: page one with the required "mail" input, page two with "Last
        // page", and the complete page with "Thanks". Each NEXT click below is followed by a wait
        // for the next of these texts.
        val layout = """{"pages": [
            {"rows": [{"components": [{"type": "input_text", "id": "mail", "title": "Mail", "required": true}]}]},
            {"rows": [{"components": [{"type": "text", "text": "Last page"}]}]}],
            "complete_page": {"rows": [{"components": [{"type": "text", "text": "Thanks"}]}]}}"""
        // Content is served from a directory rather than a map, so the test can read back
        // form-sends.log from the same place once the form is sent.
        val content = Files.createTempDirectory("content")
        // Files.writeString does not create parent directories, so api/form2 must exist before the
        // layout is written into it.
        Files.createDirectories(content.resolve("api/form2"))
        Files.writeString(content.resolve("api/tabbar.json"), tabbar("api/form2/f1"))
        Files.writeString(content.resolve("api/form2/f1.json"), layout)
        RunningApp(content).use { app ->
            val form = screen<Form2Fragment>(app.startMainActivity())
            // The fragment's view is null until it is created, so the safe calls keep this check
            // from throwing while the form is still loading.
            idleUntil { form.view?.findViewById<EditText>(R.id.input) != null }
            form.requireView().findViewById<EditText>(R.id.input).setText("a@b.jp")
            form.requireView().findViewById<android.view.View>(R.id.btnNext).performClick()
            // Waiting for page two's text between the clicks keeps the second NEXT from landing on
            // page one again.
            idleUntil { "Last page" in texts(form.requireView()) }
            form.requireView().findViewById<android.view.View>(R.id.btnNext).performClick()
            idleUntil { "Thanks" in texts(form.requireView()) }

            assertTrue(texts(form.requireView()).contains("Thanks"))
            // the stand-in keeps the send as one line: time, form id, the entered values
            assertEquals(listOf("f1", """{"mail":["a@b.jp"]}"""), Files.readAllLines(content.resolve("form-sends.log")).single().split("\t").drop(1))
        }
    }

    /**
     * A single page with a select and show_confirm on: one option is chosen, NEXT is pressed, and
     * the confirm list must show the option's name.
     */
    @Test
    fun aFormPageWithASelectTakesTapsAroundItsSheetAndItsConfirmScreenSettlesOnTheChosenName() {
        // Only one page, so NEXT leads straight to the confirm list checked at the end; the select
        // offers one group of two items, each with an id and a display name.
        val layout = """{"appearance": {"show_confirm": true}, "pages": [{"rows": [{"components": [{"type": "select", "id": "tea", "title": "Tea",
            "groups": [{"name": "Teas", "items": [{"id": "oolong", "name": "Oolong"}, {"id": "green", "name": "Green"}]}]}]}]}], "complete_page": {"rows": []}}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/form2/f2"), "api/form2/f2" to layout)).use { app ->
            val form = screen<Form2Fragment>(app.startMainActivity())
            // Re-reads the sheet on each call, because it may not exist yet when this lambda is
            // made.
            val sheet = { form.requireView().findViewById<View>(R.id.bottomSheet) }
            // Both conditions are needed: the sheet shown and its option text present, so the tap
            // below finds "Oolong".
            idleUntil { form.view?.findViewById<View>(R.id.bottomSheet)?.isShown == true && "Oolong" in texts(sheet()) }
            // The shown select's sheet takes a tap on itself; NEXT, outside it, takes its own
            tap(withText(sheet(), "Oolong"))
            tap(form.requireView().findViewById(R.id.btnNext))
            // The confirm screen settles (bounded: a screen that lays itself out forever never lets the looper idle) on the choice's name
            val looper = shadowOf(Looper.getMainLooper())
            // At most 1000 tasks are run one at a time, so a looper that never empties ends the
            // loop, and the isIdle check below fails instead of the test hanging.
            repeat(1000) { if (!looper.isIdle) looper.runOneTask() }
            assertTrue(looper.isIdle)
            // single() fails unless there is exactly one confirm list among the form's child
            // fragments.
            val confirm = form.childFragmentManager.fragments.filterIsInstance<Form2ListFragment>().single()
            // The first two texts are the field's title and the chosen item's name, "Oolong", not
            // its id "oolong".
            assertEquals(listOf("Tea", "Oolong"), texts(confirm.requireView()).take(2))
        }
    }

    /**
     * The first card request fails with 404, the message and retry button appear, and the retry
     * loads the card.
     */
    @Test
    fun aPointCardThatCannotBeLoadedSaysSoAndItsRetryLoadsIt() {
        // getAndIncrement returns the old count, so the first card request sees 0 and gets 404,
        // and every later one gets the card. Because && checks the path first, requests for other
        // paths leave the count alone.
        val tries = AtomicInteger()
        val card = """{"title":"Card","id":"p1","groups":[[{"text":"Total 5","unit":"pt"}]]}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/pointcard/1")), answer = { r ->
            if (r.path == "/api/pointcard/1" && tries.getAndIncrement() > 0) MockResponse().setBody(card) else MockResponse().setResponseCode(404)
        }).use { app ->
            val activity = app.startMainActivity()
            val pointCard = screen<YLPointCardFragment>(activity)
            // Read from resources, so the check follows whatever text the running configuration
            // gives the message.
            val error = activity.getString(R.string.common_message_request_error)
            // Searched across the whole window, not only the point card's view.
            idleUntil { error in texts(activity.window.decorView) }
            // The message argument prints every shown text if the assertion fails.
            assertTrue(texts(activity.window.decorView).toString(), error in texts(activity.window.decorView))

            // The retry button is found by its resource text, anywhere in the window.
            withText(activity.window.decorView, activity.getString(R.string.common_text_retry)).performClick()
            // Without animation, text and unit are expected as one text, "Total 5pt".
            idleUntil { "Total 5pt" in texts(pointCard.requireView()) }
            assertTrue(texts(pointCard.requireView()).contains("Total 5pt"))
        }
    }

    /**
     * A card whose total is animated, with a barcode and a QR code, each drawn from its pin_code.
     */
    @Test
    fun aPointCardTabShowsItsNumbersAndCodes() {
        val card = """{"title":"Card","id":"p1","groups":[[{"text":"Total 1,234","unit":"pt","animation":true}]],
            "barcode":{"type":"code128","pin_code":"12345678"},"qr_code":{"type":"qr","pin_code":"MEMBER-1"}}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/pointcard/1"), "api/pointcard/1" to card)).use { app ->
            val pointCard = screen<YLPointCardFragment>(app.startMainActivity())
            // The wait ends once the QR image has a drawable.
            idleUntil { pointCard.view?.findViewById<ImageView>(R.id.qr_code)?.drawable != null }
            // Moves the main looper's clock 1100 ms forward, running every task posted for that
            // span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

            // With the title "Card" removed, the animated total is expected as three texts, "Total
            // ", "1,234" and "pt", unlike the single "Total 5pt" of the retry test.
            assertEquals(listOf("Total ", "1,234", "pt"), texts(pointCard.requireView()).filter { it != "Card" })
            // Both codes must end up with a drawable.
            listOf(R.id.barcode, R.id.qr_code).forEach { assertNotNull(pointCard.requireView().findViewById<ImageView>(it).drawable) }
        }
    }

    /**
     * Two tabs: a shop detail with a coloured bar and a favourite heart, then a check-in that
     * stops because location is off.
     */
    @Test
    fun aShopTabShowsItsDetailUnderItsOwnNavigationBarAndACheckinTabWithoutLocationSaysSo() {
        val context = RuntimeEnvironment.getApplication()
        // Permissions are granted so that the check-in reaches the provider check rather than a
        // permission request.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // One shop, id "7", with show_favorite true, which is what puts the heart in the bar.
        val shop = """{"title":"Shops","id":"p1","shops":[{"id":"7","name":"Harbour shop","address":"South","latitude":35.0,"longitude":139.0,"show_favorite":true}]}"""
        // Inserted by the replace on the next line after the tab bar's opening `{"feed": {`,
        // adding a category whose term #00FF00 is read as the navigation bar colour.
        val appearance = """{"feed": {"category": [{"scheme": "https://app.example/#!/appearance?navigationbar-background-color", "term": "#00FF00"}],"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/shop/1?id=7", "api/checkin/7").replace("""{"feed": {""", appearance), "api/shop/1" to shop, "api/favorite/7" to "{}")).use { app ->
            val activity = app.startMainActivity()
            val shopScreen = screen<YLShopFragment>(activity)
            idleUntil { "Harbour shop" in texts(shopScreen.requireView()) }
            assertTrue(texts(shopScreen.requireView()).contains("Harbour shop"))
            // The shop's own navigation bar, laid by the main activity, in the appearance map's colour (edge to edge)
            val bar = activity.findViewById<android.view.ViewGroup>(R.id.main_navigation_bar)
            // #00FF00 read as an opaque colour equals Color.GREEN, 0xFF00FF00.
            assertEquals(Color.GREEN, (bar.findViewById<android.view.View>(R.id.navigation_bar_container).background as ColorDrawable).color)
            assertEquals(null, bar.findViewById<android.view.View>(R.id.background_color_layout).background) // nothing covers it
            // The bar names the shop, and its heart asks for the favourite, then (the answer taken) for its removal
            assertEquals(listOf("Harbour shop"), texts(bar.findViewById(R.id.center_content_title_text)))
            // single() requires exactly one switch view in the right container.
            val heart = bar.findViewById<ViewGroup>(R.id.right_container).descendants.single { it is YLLottieSwitchView } as YLLottieSwitchView
            idleUntil { heart.composition != null } // its animation, an asset of the app
            assertNotNull(heart.composition)
            tap(heart)
            idleUntil { heart.isOn }
            tap(heart)
            idleUntil { !heart.isOn }

            // The tab is found by its label, which in this tab bar is its link text.
            tapText(activity, "api/checkin/7")
            val checkinScreen = screen<GPSCheckinFragment>(activity)
            // The last location comes from Play services, which the test device lacks: with location off the check-in stops early.
            shadowOf(context.getSystemService(LocationManager::class.java)).apply {
                setProviderEnabled(LocationManager.GPS_PROVIDER, false)
                setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            }
            // With both providers disabled, this click is expected to end in the dialog below,
            // with no check-in request sent.
            checkinScreen.requireView().findViewById<android.view.View>(R.id.gps_checkin_button).performClick()
            // Any child fragment ends the wait; the next line requires that there is exactly one.
            idleUntil { checkinScreen.childFragmentManager.fragments.isNotEmpty() }
            val dialog = checkinScreen.childFragmentManager.fragments.single() as androidx.fragment.app.DialogFragment
            assertTrue(dialog is YLGPSDialog)
            // requestCount is read once, so exactly that many recorded requests are taken, and
            // each takeRequest returns at once because they are already queued.
            val requests = List(app.server.requestCount) { app.server.takeRequest().requestLine }
            // Only the shop GET with its id query must appear, and no request may mention checkin.
            assertTrue(requests.toString(), "GET /api/shop/1?id=7 HTTP/1.1" in requests && requests.none { "checkin" in it })
            // The heart's requests must come in order: PUT when turned on, then DELETE when turned
            // off.
            assertEquals(listOf("PUT", "DELETE"), requests.filter { "favorite/7" in it }.map { it.substringBefore(" ") })
        }
    }

    /**
     * The shop tab's search lists the served shops; tapping a row loads that shop's detail from
     * its own link.
     */
    @Test
    fun aShopTabsBarShowsItsTitleAndItsSearchListsTheShopsForTheMapWhoseRowShowsThatShopsDetail() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location off: the shops show as served, with no wait for a location
        shadowOf(context.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        }
        // searchable puts a search button in the bar, and each row's detail_url is the path that
        // loads on tap.
        val shops = """{"title":"Shops","searchable":true,"shops":[{"id":"1","name":"Hill shop","detail_url":"http://127.0.0.1:8080/api/shop/2/1"},
            {"id":"2","name":"Harbour shop","detail_url":"http://127.0.0.1:8080/api/shop/2/2"}]}"""
        val harbour = """{"shops":[{"id":"2","name":"Harbour shop","show_favorite":true}]}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/shop/2"), "api/shop/2" to shops, "api/shop/2/2" to harbour)).use { app ->
            Repro.sent.clear()
            Tracker.sent.clear()
            val activity = app.startMainActivity()
            screen<YLShopFragment>(activity)
            val bar = activity.findViewById<ViewGroup>(R.id.main_navigation_bar)
            // The first clickable, shown view in the right container is the search button; it is a
            // lambda because the container fills in later.
            val search = { bar.findViewById<ViewGroup>(R.id.right_container)?.descendants?.firstOrNull { it.hasOnClickListeners() && it.isShown } }
            idleUntil { search() != null }
            // The tab's title shows its link text.
            assertEquals(listOf("api/shop/2"), texts(bar.findViewById(R.id.title_text)))

            // The !! holds only because the wait above found the button.
            tap(search()!!)
            idle()
            // The search list is the most recently shown dialog.
            val list = ShadowDialog.getLatestDialog().window!!.decorView
            assertEquals(listOf("Hill shop", "Harbour shop", "Cancel"), texts(list))
            assertTrue(Repro.sent.any { it.viewContent?.contentName == "Shops（検索）" })
            tap(withText(list, "Harbour shop"))
            // One second on the looper clock lets the dialog close and the detail load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(!ShadowDialog.getLatestDialog().isShowing)
            // Only the chosen row's shop shows in the detail.
            assertEquals(listOf("Harbour shop"), texts(activity.findViewById(R.id.shop_detail)))
            // the row's shop's detail, loaded from its link: the bar shows its name and heart
            val heart = { bar.findViewById<ViewGroup>(R.id.right_container).descendants.single { it is YLLottieSwitchView } }
            idleUntil { heart().isShown }
            assertEquals(listOf("Harbour shop"), texts(bar.findViewById(R.id.center_content_title_text)))
            assertTrue(heart().isShown)
            // the map's and the detail's screen views
            val views = listOf("Shops（マップ）", "Harbour shop")
            // distinct() keeps first-seen order, so this checks that the map's view came before
            // the detail's; the filter drops every other name.
            assertEquals(views, Repro.sent.mapNotNull { it.viewContent?.contentName }.filter { it in views }.distinct())
            // The same order must hold for Tracker's "view" events.
            assertEquals(views, Tracker.sent.filter { it.kind == "view" }.map { it.title }.filter { it in views }.distinct())
        }
    }

    /**
     * Restoring the shop screen with its activity must not leave two map fragments.
     */
    @Test
    fun aShopScreenRestoredWithItsActivityKeepsOneMap() {
        // No tab bar: the shop screen is opened directly through the entry intent built below.
        RunningApp(mapOf("api/shop/2" to """{"title":"Shops","shops":[]}""")).use {
            val intent = YLRouter.fakeEntryIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/api/shop/2")
            // recreate() destroys the set-up activity and builds a new one from its saved state,
            // and the count of map fragments is checked on that new one.
            val activity = Robolectric.buildActivity(YLFragmentBaseActivity::class.java, intent).setup().recreate().get()
            idle()
            val root = activity.supportFragmentManager.findFragmentById(R.id.main_content) as YLRootFragment
            val shop = root.childFragmentManager.findFragmentById(R.id.content_fragment) as YLShopFragment
            assertEquals(1, shop.childFragmentManager.fragments.count { it is YLShopMapFragment })
        }
    }

    /**
     * The AR tab opens its own activity, which asks for the camera; its close button finishes it
     * and leaves the main activity running.
     */
    @Test
    fun anArTabOpensOverTheTabsAndItsCloseButtonClosesOnlyIt() {
        val images = """{"feed":{"title":"AR Poster","id":"urn:ar:1","entry":[{"imageUrl":"http://127.0.0.1:8080/poster.png"}]}}"""
        RunningApp(mapOf("api/tabbar" to tabbar("api/ar/1"), "api/ar/1" to images)).use { app ->
            val activity = app.startMainActivity()
            // The AR screen is started as a separate activity, so it is read from the next started
            // intent.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(YLFragmentBaseActivity::class.java.name, opened?.component?.className)
            // The started intent is built into a live activity here, since Robolectric does not
            // launch it.
            val ar = Robolectric.buildActivity(YLFragmentBaseActivity::class.java, opened).setup().get()
            idleUntil { shadowOf(ar).lastRequestedPermission != null }

            // Exactly one permission, the camera, is requested.
            assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(ar).lastRequestedPermission.requestedPermissions.toList())

            ar.findViewById<android.view.View>(R.id.ar_close_button).performClick()
            idleUntil { ar.isFinishing }
            assertTrue(ar.isFinishing)
            // The main activity must still be running after the AR activity closes.
            assertFalse(activity.isFinishing)
        }
    }
}
