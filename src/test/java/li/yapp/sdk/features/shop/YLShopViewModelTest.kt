/*
 * Drives the shop view model through a real use case wired to a MockWebServer and an Orma
 * database. Each CallBack call is recorded as a string in calls, so tests can assert which
 * callbacks ran and in what order. Responses arrive on OkHttp's threads, so awaitMain pumps the
 * main looper until a condition holds or five seconds pass. The first test checks that cells wait
 * for both the shop request and the location, come out sorted by distance, and that a favourite
 * PUT reports back. The second checks 500 answers: list and detail errors each show their
 * snackbar, and a failed favourite DELETE calls nothing.
 */
package li.yapp.sdk.features.shop

import android.location.Location
import android.os.Looper
import com.github.gfx.android.orma.OrmaConnection
import com.google.gson.Gson
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.features.favorite.data.YLFavoriteLocalDataSource
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource
import li.yapp.sdk.features.shop.data.YLShopRepository
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel
import li.yapp.sdk.testing.TestApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class YLShopViewModelTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication
    private val calls = mutableListOf<String>()
    private lateinit var viewModel: YLShopViewModel

    private val callBack = object : YLShopViewModel.CallBack {
        override fun showListErrorSnackbar() { calls += "listError" }
        override fun showDetailErrorSnackbar() { calls += "detailError" }
        override fun showNetworkWarning() { calls += "network" }
        override fun setDetailData(detailData: YLShopDetailData) { calls += "detail ${detailData.id} ${detailData.isFavorite}" }
        override fun finishFavorite(favoriteId: String, isFavorite: Boolean) { calls += "favorite $favoriteId $isFavorite" }
        override fun sendEventForShopFavorite(category: String?, label: String?, isFavorite: Boolean) { calls += "event $category $label" }
    }

    @Before
    fun setUp() {
        server.start()
        TestApplication.server = server.url("/")
        // This database backs the favourite repository's local data source.
        val database = OrmaDatabase(OrmaConnection(app, null, OrmaDatabase.SCHEMAS))
        val useCase = YLShopUseCase(
            YLShopRepository(YLShopRemoteDataSource(app.service)),
            YLFavoriteRepository(YLFavoriteRemoteDataSource(app.service, Gson()), YLFavoriteLocalDataSource(database)),
            mapOf("navigationbar-background-color" to "#FF0000"),
        )
        // The recorder is set before any request so every callback lands in calls.
        viewModel = YLShopViewModel.Factory(app, useCase).create(YLShopViewModel::class.java).also { it.setCallBack(callBack) }
    }

    @After
    fun tearDown() {
        TestApplication.server = null
        server.shutdown()
    }

    /** Runs the main looper until [done] (the requests answer on OkHttp's threads). */
    private fun awaitMain(done: () -> Boolean) {
        // After five seconds the loop just returns, so a condition that never holds surfaces as a
        // failing assertion rather than a hang.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs the messages that background callbacks posted to the main looper; the short
            // sleep gives OkHttp's threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun cellsAreBuiltFromTheShopFeedNearestFirstAndTheFavouriteToggles() {
        server.enqueue(MockResponse().setBody(
            """{"title":"Shops","id":"p1","searchable":true,"shops":[
                {"id":"far","name":"Far","address":"North","latitude":36.0,"longitude":139.0},
                {"id":"near","name":"Near","address":"South","latitude":35.01,"longitude":139.0}]}"""))
        // Both flags are reset so the test controls each half; isFinishedRequest turns true once
        // the shop response is handled, which awaitMain waits for.
        viewModel.isFinishedGetLocation = false
        viewModel.isFinishedRequest = false
        viewModel.reloadListData(server.url("/api/shop/1").toString())
        awaitMain { viewModel.isFinishedRequest }
        assertEquals("GET /api/shop/1", server.takeRequest().requestLine.substringBeforeLast(" "))
        // the cells wait for the location lookup too
        assertNull(viewModel.cells.value)
        // From 35.0, 139.0 the "near" shop at 35.01 is a hundredth of a degree away and "far" at
        // 36.0 a full degree, so "near" must sort first although the feed lists it second.
        viewModel.location = Location("test").apply { latitude = 35.0; longitude = 139.0 }
        viewModel.isFinishedGetLocation = true
        // Called by hand once both the request and the location are marked finished.
        viewModel.renderCells()
        assertEquals(listOf("near", "far"), viewModel.cells.value?.map { it.id })
        // "searchable":true turns the search icon on, and the feed title becomes the analytics
        // screen name.
        assertEquals(true, viewModel.isSearchIconVisible)
        assertEquals(android.graphics.Color.RED, viewModel.contentBackgroundColor)
        assertEquals("Shops", viewModel.analytics.screenName)

        server.enqueue(MockResponse().setBody("""{"favorites":["near"]}"""))
        // Marking a favourite (true) is sent as a PUT; the callbacks then report finishFavorite
        // before the analytics event with the given category and label.
        viewModel.setFavorite("near", true, "shop", "Near")
        awaitMain { calls.isNotEmpty() }
        assertEquals("PUT /api/favorite/near", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals(listOf("favorite near true", "event shop Near"), calls)
    }

    @Test
    fun failedRequestsShowTheirErrorAndARefusedFavouriteChangesNothing() {
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.reloadListData(server.url("/api/shop/1").toString())
        // The 500 on the list request is expected to call showListErrorSnackbar.
        awaitMain { calls.isNotEmpty() }
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.reloadDetailData(server.url("/api/shop/1?id=7").toString())
        // Waits for the second callback, the detail error.
        awaitMain { calls.size > 1 }
        server.enqueue(MockResponse().setResponseCode(500))
        // Unmarking (false) is sent as a DELETE; null category and label are allowed here.
        viewModel.setFavorite("near", false, null, null)
        // takeRequest returns requests in arrival order and blocks until one comes, so this
        // consumes the list and detail requests and the next call waits for the DELETE.
        repeat(2) { server.takeRequest() }
        assertEquals("DELETE /api/favorite/near", server.takeRequest().requestLine.substringBeforeLast(" "))
        // A refused favourite adds no callback, so there is nothing to wait for; a fixed number of
        // looper rounds gives any stray callback a chance to appear.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("listError", "detailError"), calls)
        // A failed list request leaves the cells unset.
        assertNull(viewModel.cells.value)
    }
}
